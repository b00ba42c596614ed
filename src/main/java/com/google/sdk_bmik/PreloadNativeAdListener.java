/*
 * Turns the results of a native ad preload into calls on an optional AdsLoadedCallback and drops
 * the boolean flag: failure calls onAdsLoadFail and success calls onAdsLoaded.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class PreloadNativeAdListener implements AdLoadListener {
    public final AdsLoadedCallback adsListener;

    public PreloadNativeAdListener(AdsLoadedCallback adsLoadedCallback) {
        this.adsListener = adsLoadedCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The failure is logged even when no callback was given.
        DebugLog.logDebug("NativeAdsController_ preloadAd fail0");
        AdsLoadedCallback adsLoadedCallback = this.adsListener;
        if (adsLoadedCallback == null) {
            return;
        }
        adsLoadedCallback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        AdsLoadedCallback adsLoadedCallback = this.adsListener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoaded();
        }
        // The success log is written after the callback runs and regardless of whether one exists.
        DebugLog.logDebug("NativeAdsController_ preloadAd2 loaded");
    }
}
