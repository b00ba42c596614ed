/*
 * Singleton no-argument action that only writes an interstitial-loaded debug log line.
 */
package com.google.sdk_bmik


object InterstitialLoadedLogAction : () -> Unit {
    override fun invoke() {
        DebugLog.log("CoreController_ getData loadInterstitialAds onAdLoaded, other")
    }
}
