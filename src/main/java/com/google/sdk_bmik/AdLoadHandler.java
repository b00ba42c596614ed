/*
 * Connects a banner load outcome to the next step. As an AdLoadListener it receives the result and
 * sends failures to the DelegatingAdListener's trackFailed. On success it gets the BannerGamAds
 * from the BannerAdsController and calls showBanner with everything captured at construction. All
 * nine fields are final and set once, so one handler serves one load for one container and ad id.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class AdLoadHandler implements AdLoadListener {
    public final AdEventForwarder adsCallback;
    public final String adsId;
    public final String adsPlacement;
    public final LoadListenerAdapter adsType;
    public final BannerAdsController adsLoaderProvider;
    public final Context context;
    public final ViewGroup container;
    public final AdsDetail adsDetail;
    public final DelegatingAdListener listener;

    /**
     * Stores references only; nothing is loaded or shown until a load callback arrives on this
     * listener.
     */
    public AdLoadHandler(Context context, ViewGroup viewGroup, LoadListenerAdapter loadFailCallback,
            AdEventForwarder adEventForwarder, DelegatingAdListener delegatingAdListener,
            BannerAdsController adsLoaderProvider, AdsDetail adsDetail, String adId, String placementId) {
        this.listener = delegatingAdListener;
        this.adsLoaderProvider = adsLoaderProvider;
        this.context = context;
        this.container = viewGroup;
        this.adsId = adId;
        this.adsPlacement = placementId;
        this.adsDetail = adsDetail;
        this.adsCallback = adEventForwarder;
        // adsType holds the LoadListenerAdapter, which is handed on to showBanner.
        this.adsType = loadFailCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        listener.trackFailed(z);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        BannerGamAds adManagerBanner = adsLoaderProvider.getAdManagerBanner();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String str = this.adsId;
        String str2 = this.adsPlacement;
        // A missing reload time is passed to showBanner as 0.
        Long reloadTime = adsDetail.getReloadTime();
        adManagerBanner.showBanner(context, viewGroup, str, str2, reloadTime != null ? reloadTime.longValue() : 0, adsDetail, adsCallback, adsType);
    }
}
