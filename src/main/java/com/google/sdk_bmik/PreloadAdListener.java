/*
 * Forwards preload results to an optional AdsLoadedCallback, calling onAdsLoaded or onAdsLoadFail
 * and logging each outcome. The boolean flags are ignored, so only which method fires matters.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class PreloadAdListener implements AdLoadListener {
    public final AdsLoadedCallback listener;

    public PreloadAdListener(AdsLoadedCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(boolean isLoaded) {
        if (listener != null) {
            listener.onAdsLoaded();
        }
        DebugLog.log("NativeAdsController_ preloadAdMax2 loaded");
    }

    @Override
    public void onAdFailedToLoad(boolean isFailed) {
        DebugLog.log("NativeAdsController_ preloadAdMax fail0");
        if (listener != null) {
            listener.onAdsLoadFail();
        }
    }
}
