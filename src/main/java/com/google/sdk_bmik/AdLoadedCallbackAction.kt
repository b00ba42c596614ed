package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as NativeAdsCallbackListener

/**
 * Always reports a load with flag false.
 */
class AdLoadedCallbackAction(private val listener: NativeAdsCallbackListener) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
