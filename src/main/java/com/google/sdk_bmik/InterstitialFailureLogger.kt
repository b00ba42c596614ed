/*
 * A singleton callback that only writes a debug line when an interstitial load fails.
 */
package com.google.sdk_bmik

object InterstitialFailureLogger : Function0<Unit> {
    override fun invoke() {
        DebugLog.logDebug("CoreController_ getData loadInterstitialAds onAdFailed, other")
    }
}
