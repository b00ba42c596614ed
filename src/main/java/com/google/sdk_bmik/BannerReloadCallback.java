/*
 * Decides which banner to show once a preliminary load reports back. On failure it asks the owning
 * controller for its alternative banner through showExtractedBanner. On success it hands the same
 * context, container, unit id and name to the controller's MAX banner, together with the ad
 * details, listeners and reload interval. The boolean flag is ignored on both paths.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerReloadCallback implements AdLoadListener {

    public final Context context;

    public final String adUnitId;

    public final String adName;

    public final AdEventForwarder listener;

    public final AdsDetail adsDetail;

    public final LoadListenerAdapter fallbackListener;

    public final ViewGroup container;

    public final BannerAdsController owner;

    public BannerReloadCallback(BannerAdsController bannerAdsManager, Context context, String adUnitId, AdEventForwarder bannerListener, LoadListenerAdapter bannerFallbackListener, ViewGroup viewGroup, String adName, AdsDetail adsDetail) {
        this.owner = bannerAdsManager;
        this.context = context;
        this.adUnitId = adUnitId;
        this.listener = bannerListener;
        this.fallbackListener = bannerFallbackListener;
        this.container = viewGroup;
        this.adName = adName;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        // No reload interval or ad details are passed on this path.
        this.owner.showExtractedBanner(this.context, this.adUnitId, this.listener, this.fallbackListener, this.container, this.adName);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        MaxBannerAds bannerAdsView = this.owner.getMaxBanner();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String unitId = this.adUnitId;
        String name = this.adName;
        // A missing reload time becomes 0; for example, null gives 0L and 30000 gives 30000L.
        Long reloadTime = this.adsDetail.getReloadTime();
        bannerAdsView.showAds(context, viewGroup, unitId, name, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.listener, this.fallbackListener);
    }
}
