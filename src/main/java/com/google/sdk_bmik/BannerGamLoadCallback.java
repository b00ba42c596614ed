/*
 * Turns a finished Ad Manager banner load into either showing the banner or reporting failure.
 * After a load report it asks the controller's Ad Manager banner whether it holds a banner. If it
 * does, the banner is shown in the stored container with the stored screen, placement and reload
 * time. Otherwise, and on any load failure, the wrapped listener receives onAdFailedToLoad(false).
 * The incoming flag is ignored in both methods.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerGamLoadCallback implements AdLoadListener {
    public final AdLoadListener loadListener;
    public final BannerAdsController controller;
    public final Context context;
    public final ViewGroup container;
    public final String screenName;
    public final String placement;
    public final AdsDetail adsDetail;
    public final AdClickListener callback;

    public BannerGamLoadCallback(LoadListenerAdapter loadFailCallback, BannerAdsController bannerAdsController, Context context, ViewGroup viewGroup, String screenName, String placement, AdsDetail adsDetail, AdEventForwarder adEventForwarder) {
        this.loadListener = loadFailCallback;
        this.controller = bannerAdsController;
        this.context = context;
        this.container = viewGroup;
        this.screenName = screenName;
        this.placement = placement;
        this.adsDetail = adsDetail;
        this.callback = adEventForwarder;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        DebugLog.logDebug("BannerAdsController extracted GAM fail");
        this.loadListener.onAdFailedToLoad(false);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        DebugLog.logDebug("BannerAdsController extracted GAM loaded");
        // The loaded signal alone is not enough; the banner is shown only when hasLoadedBanner
        // confirms one.
        if (this.controller.getAdManagerBanner().hasLoadedBanner()) {
            BannerGamAds adManagerBanner = this.controller.getAdManagerBanner();
            Long reloadTime = this.adsDetail.getReloadTime();
            // A missing reload time is passed as 0, and the same load listener goes to showBanner,
            // so failures at show time reach it as well.
            adManagerBanner.showBanner(this.context, this.container, this.screenName, this.placement, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.callback, this.loadListener);
        } else {
            this.loadListener.onAdFailedToLoad(false);
        }
    }
}
