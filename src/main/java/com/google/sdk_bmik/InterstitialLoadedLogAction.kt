package com.google.sdk_bmik

import com.google.sdk_bmik.DebugLog as AdsLogger

/**
 * Logs only; used where a loaded interstitial needs no further handling.
 */
object InterstitialLoadedLogAction : () -> Unit {
    override fun invoke() {
        AdsLogger.log("CoreController_ getData loadInterstitialAds onAdLoaded, other")
    }
}
