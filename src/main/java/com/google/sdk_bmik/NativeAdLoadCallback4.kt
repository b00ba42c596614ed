package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd

/**
 * Only the newest native ad stays held; the previous one is destroyed before it is replaced.
 */
internal class NativeAdLoadCallback4(
    private val listener: AdLoadListener?,
    private val controller: NativeAdsGam
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        (controller.exitAdHolder?.second as NativeAd?)?.destroy()
        DebugLog.logDebug("Native Ads mod forNativeAd")
        // The load time is kept next to the ad in the same pair, ahead of it (the show path reads
        // the ad from the second element).
        controller.exitAdHolder = Pair(
            System.currentTimeMillis(), unifiedNativeAd
        )
        listener?.onAdLoaded(false)
    }
}
