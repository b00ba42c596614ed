/*
 * Passes an AdLoadListener result on to an optional AdsLoadedCallback: a load becomes onAdsLoaded
 * and a failure becomes onAdsLoadFail, each followed by a debug log. The boolean arguments are
 * ignored and a null callback is skipped. NativeAdFallbackListener uses this class as the listener
 * for its retry.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class NativeAdCallbackAdapter implements AdLoadListener {
    public final AdsLoadedCallback callback;

    public NativeAdCallbackAdapter(AdsLoadedCallback adListener2) {
        this.callback = adListener2;
    }

    @Override
    public void onAdLoaded(boolean isFallbackAd) {
        AdsLoadedCallback adListener2 = this.callback;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
        DebugLog.log("NativeAdsController_ preloadAd1 loaded");
    }

    @Override
    public void onAdFailedToLoad(boolean isMate) {
        AdsLoadedCallback adListener2 = this.callback;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
        DebugLog.log("NativeAdsController_ preloadAd fail");
    }
}
