/*
 * Forwards the outcome of a native ad preload to an optional AdsLoadedCallback and writes a debug
 * line for each outcome; the boolean result argument is ignored.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class NativeAdLoadListener implements AdLoadListener {
    public final AdsLoadedCallback listener;

    public NativeAdLoadListener(AdsLoadedCallback adListener2) {
        this.listener = adListener2;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The callback may be null, in which case only the log line is written.
        AdsLoadedCallback adListener2 = listener;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
        DebugLog.logDebug("NativeAdsController_ preloadAd fail");
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdsLoadedCallback adListener2 = listener;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
        DebugLog.logDebug("NativeAdsController_ preloadAd1 loaded");
    }

}
