/*
 * Continues a banner load once the AdMob banner reports its result. When loading succeeds and the
 * controller's AdMob banner holder actually has an ad, the banner is shown in the container with
 * the stored placement, script, reload time and listeners. Otherwise the delegate is told the load
 * failed.
 */
package com.google.sdk_bmik;

import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdListener2 implements AdLoadListener {
    public final AdLoadListener delegate;
    public final BannerAdsController controller;
    public final android.content.Context context;
    public final ViewGroup container;
    public final String placementName;
    public final String scriptName;
    public final AdsDetail adDetail;
    public final AdsListener callback;

    public BannerAdListener2(LoadListenerAdapter delegate,
                             BannerAdsController controller,
                             android.content.Context context,
                             ViewGroup container,
                             String placementName,
                             String scriptName,
                             AdsDetail adDetail,
                             AdEventForwarder callback) {
        this.delegate = delegate;
        this.controller = controller;
        this.context = context;
        this.container = container;
        this.placementName = placementName;
        this.scriptName = scriptName;
        this.adDetail = adDetail;
        this.callback = callback;
    }

    @Override
    public void onAdLoaded(boolean isLoaded) {
        DebugLog.log("BannerAdsController extracted AD_MOB loaded");
        // The success flag alone is not relied on; the holder must report a loaded ad, or this
        // falls through to the failure path.
        if (controller.getAdMobBanner().hasLoadedAd()) {
            AdmobBannerAds holder = controller.getAdMobBanner();
            // A missing reload time is passed as 0L to showBannerWithListener.
            Long reloadTime = adDetail.getReloadTime();
            holder.showBannerWithListener(context, container, placementName, scriptName,
                    reloadTime != null ? reloadTime : 0L,
                    adDetail, callback, delegate);
        } else {
            delegate.onAdFailedToLoad(false);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isLoaded) {
        DebugLog.log("BannerAdsController extracted AD_MOB fail");
        // The incoming flag is ignored; the delegate always receives false.
        delegate.onAdFailedToLoad(false);
    }
}
