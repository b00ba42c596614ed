package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as NativeAdsCallbackListener

/**
 * Reports a load to the listener, always passing false as its flag.
 */
internal class AdLoadedNotifier2(private val listener: NativeAdsCallbackListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
