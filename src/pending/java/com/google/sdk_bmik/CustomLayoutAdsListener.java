package com.google.sdk_bmik;

import logging.LogUtils;

/**
 * Logs each load result with the tag, then forwards it unchanged to listener if one is set.
 */
public final class CustomLayoutAdsListener implements AdLoadCallback2 {
    public final BannerLoadCallback listener;
    public final String tag;

    public CustomLayoutAdsListener(String str, BannerLoadCallback loadEventsListener) {
        this.tag = str;
        this.listener = loadEventsListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean code) {
        LogUtils.logConcat("NativeAdsController_ showNativeAdsCustomLayout s:", tag, ", onAdFailedToLoad");
        BannerLoadCallback loadEventsListener = listener;
        if (loadEventsListener != null) {
            loadEventsListener.onAdFailedToLoad(code);
        }
    }

    @Override
    public final void onAdLoaded(boolean isReward) {
        // The flag is passed through exactly as received. With a null listener, the event is only
        // logged.
        LogUtils.logConcat("NativeAdsController_ showNativeAdsCustomLayout s:", tag, ", onAdLoaded");
        BannerLoadCallback loadEventsListener = listener;
        if (loadEventsListener != null) {
            loadEventsListener.onAdLoaded(isReward);
        }
    }
}
