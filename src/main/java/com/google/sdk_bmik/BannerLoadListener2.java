/*
 * Listener for one banner load attempt. On success it records the show through the delegating
 * listener. On failure it falls back to showExtractedBanner with the same context, unit id,
 * forwarders, container and screen name.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

public final class BannerLoadListener2 implements AdLoadListener {
    public final BannerAdsController bannerLoader;
    public final Context context;
    public final String adUnitId;
    public final AdEventForwarder bannerConfig;
    public final LoadListenerAdapter retryConfig;
    public final ViewGroup container;
    public final String screenName;
    public final DelegatingAdListener listener;
    public BannerLoadListener2(BannerAdsController bannerLoader, Context context, String adUnitId, AdEventForwarder bannerConfig, LoadListenerAdapter retryConfig, ViewGroup container, String screenName, DelegatingAdListener listener) {
        super();
        this.bannerLoader = bannerLoader;
        this.context = context;
        this.adUnitId = adUnitId;
        this.bannerConfig = bannerConfig;
        this.retryConfig = retryConfig;
        this.container = container;
        this.screenName =screenName;
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(boolean isPromise) {
        // The load's isPromise flag goes through unchanged.
        listener.trackShowed(isPromise);
    }

    @Override
    public void onAdFailedToLoad(boolean isPromise) {
        DebugLog.logDebug("BannerAdsController AD_MOB cl fail 1");
        // bannerConfig and retryConfig go into the fallback, so its events still reach the same
        // forwarders. The delegating listener is not passed on.
        bannerLoader.showExtractedBanner(context,  adUnitId, bannerConfig, retryConfig, container, screenName);
    }
}
