package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

/**
 * For a banner reload, success loads the real banner into the container and failure retries
 * through the manager.
 */
public final class BannerReloadCallback implements AdLoadCallback2 {

    public final Context context;

    public final String adUnitId;

    public final String adName;

    public final BannerListener listener;

    public final AdsDetail adsDetail;

    public final BannerFallbackListener fallbackListener;

    public final ViewGroup container;

    public final BannerAdsManager owner;

    public BannerReloadCallback(BannerAdsManager bannerAdsManager, Context context, String adUnitId, BannerListener bannerListener, BannerFallbackListener bannerFallbackListener, ViewGroup viewGroup, String adName, AdsDetail adsDetail) {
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
        // Failure ignores the flag and always calls reloadBanner with the same arguments.
        BannerAdsManager.reloadBanner(this.owner, this.context, this.adUnitId, this.listener, this.fallbackListener, this.container, this.adName);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        // The view is resolved from the owner's holder on every load, not cached here.
        BannerAdsView bannerAdsView = (BannerAdsView) this.owner.viewHolder.getValue();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String unitId = this.adUnitId;
        String name = this.adName;
        Long reloadTime = this.adsDetail.getReloadTime();
        // A missing reload time is passed as 0.
        bannerAdsView.loadAd(context, viewGroup, unitId, name, reloadTime != null ? reloadTime.longValue() : 0L, this.adsDetail, this.listener, this.fallbackListener);
    }
}
