package com.google.sdk_bmik;

import logging.NativeAdsLogger;

/**
 * Logs each load outcome with the tag, then passes the same flag to the optional listener. Logging
 * happens even when no listener is set.
 */
public final class NativeAdsLoadLogger implements AdLoadCallback2 {
    public final String tag;
    public final BannerLoadCallback listener;

    public NativeAdsLoadLogger(String tag, BannerLoadCallback bannerLoadCallback) {
        this.tag = tag;
        this.listener = bannerLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        NativeAdsLogger.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdFailedToLoad");
        BannerLoadCallback bannerLoadCallback = this.listener;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdFailedToLoad(flag);
        }
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        NativeAdsLogger.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdLoaded");
        BannerLoadCallback bannerLoadCallback = this.listener;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdLoaded(flag);
        }
    }
}
