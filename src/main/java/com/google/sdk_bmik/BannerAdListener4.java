/*
 * Load listener for one banner attempt. On failure it hands the same context, placement,
 * forwarder, load listener, container and ad name to the controller's showExtractedBanner. On
 * success it reports the show to the delegating callback, passing on the flag it received.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

public final class BannerAdListener4 implements AdLoadListener {

    public final BannerAdsController bannerController;
    public final Context context;
    public final String placement;
    public final AdEventForwarder loader;
    public final LoadListenerAdapter loadListener;

    public final ViewGroup container;
    public final String adName;

    public final DelegatingAdListener adsCallback;

    public BannerAdListener4(BannerAdsController bannerController, Context context, String placement, AdEventForwarder loader, LoadListenerAdapter loadListener, ViewGroup container, String adName, DelegatingAdListener adsCallback) {
        this.bannerController = bannerController;
        this.context = context;
        this.placement = placement;
        this.loader = loader;
        this.loadListener = loadListener;
        this.container = container;
        this.adName = adName;
        this.adsCallback = adsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        // The failure flag is ignored, so every failure leads to the showExtractedBanner call.
        DebugLog.logDebug("BannerAdsController AD_MANAGER cl fail 1");
        this.bannerController.showExtractedBanner(this.context, this.placement, this.loader, this.loadListener, this.container, this.adName);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        // The received flag is passed through unchanged.
        this.adsCallback.trackShowed(flag);
    }
}
