package com.google.sdk_bmik;

import logging.NativeAdsLogger;

/**
 * Logs custom-layout native load outcomes with the tag, then forwards them to the banner callback.
 */
public final class NativeAdCustomLayoutCallback implements AdLoadListener {

    public final String tag;

    public final BannerLoadCallback delegate;

    public NativeAdCustomLayoutCallback(String str, BannerLoadCallback bannerLoadCallback) {
        this.tag = str;
        this.delegate = bannerLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean isFailed) {
        NativeAdsLogger.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdFailedToLoad");
        // The log line is written even when there is no delegate.
        BannerLoadCallback bannerLoadCallback = this.delegate;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdFailedToLoad(isFailed);
        }
    }

    @Override
    public final void onAdLoaded(boolean isLoaded) {
        NativeAdsLogger.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdLoaded");
        BannerLoadCallback bannerLoadCallback = this.delegate;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdLoaded(isLoaded);
        }
    }
}
