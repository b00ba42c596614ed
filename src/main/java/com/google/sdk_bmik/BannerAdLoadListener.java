/*
 * Load listener for a collapsible banner. Everything the show step needs is captured at
 * construction; when the load succeeds, the AdMob banner object is taken from the controller and
 * showCollapseAds is called with those captured values, rendering into the stored container. A
 * failed load only forwards its flag to the failure handler's trackFailed, and nothing is shown.
 * The show flag is ignored on success.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerAdLoadListener implements AdLoadListener {

    public final DelegatingAdListener failureHandler;
    public final BannerAdsController viewFactory;
    public final Context context;
    public final ViewGroup container;
    public final String placementName;
    public final String adKey;
    public final AdEventForwarder callbackHolder;
    public final AdsDetail adsDetail;
    public final LoadListenerAdapter bannerListener;

    public BannerAdLoadListener(
            Context context,
            ViewGroup viewGroup,
            LoadListenerAdapter bannerListener,
            AdEventForwarder callbackHolder,
            DelegatingAdListener failureHandler,
            BannerAdsController viewFactory,
            AdsDetail adsDetail,
            String placementName,
            String adKey
    ) {

        this.failureHandler = failureHandler;
        this.viewFactory = viewFactory;
        this.context = context;

        this.container = viewGroup;
        this.placementName = placementName;

        this.adKey = adKey;
        this.callbackHolder = callbackHolder;

        this.adsDetail = adsDetail;
        this.bannerListener = bannerListener;

    }

    @Override
    public void onAdLoaded(boolean show) {

        // The banner object is fetched at callback time, not at construction, so it is whichever
        // instance the controller holds when the load completes.
        AdmobBannerAds admobBannerAds = this.viewFactory.getAdMobBanner();

        admobBannerAds.showCollapseAds(
                this.context,
                this.container,
                this.callbackHolder,
                this.bannerListener,
                this.adsDetail,
                this.placementName,
                this.adKey);

    }

    @Override
    public void onAdFailedToLoad(boolean show) {

        this.failureHandler.trackFailed(show);
    }

}
