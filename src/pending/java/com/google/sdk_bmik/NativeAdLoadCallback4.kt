package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.jvm.internal.Lambda

/**
 * Only the newest native ad stays held; the previous one is destroyed before it is replaced.
 */
internal class NativeAdLoadCallback4(
    private val listener: AdLoadListener?,
    private val controller: AdController
) : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(value: Any?): Any {
        val unifiedNativeAd = value as NativeAd
        (controller.exitAdHolder?.first as NativeAd?)?.destroy()
        DebugLog.logDebug("Native Ads mod forNativeAd")
        // The load time is kept next to the ad in the same pair.
        controller.exitAdHolder = Pair(
            unifiedNativeAd, System.currentTimeMillis()
        )
        listener?.onAdLoaded(false)
        return Unit
    }
}
