package com.google.sdk_bmik

import com.google.android.gms.ads.nativead.NativeAd

/** Stores a freshly loaded native ad, destroying the previous one, and notifies the listener. */
class NativeAdLoadedHandler(
    private val listener: AdLoadListener?,
    private val adHolder: NativeAdLoader,
) : (NativeAd) -> Unit {
    override fun invoke(unifiedNativeAd: NativeAd) {
        // The previous ad is destroyed before its reference is overwritten.
        adHolder.exitNativeAd?.second?.destroy()
        DebugLog.logDebug("Native Ads mod forNativeAd")
        // The load time is stored with the ad, in epoch milliseconds.
        adHolder.exitNativeAd = Pair(System.currentTimeMillis(), unifiedNativeAd)
        listener?.onAdLoaded(false)
    }
}
