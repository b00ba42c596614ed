/*
 * Connects a banner load attempt to display. On success it shows the controller's AdMob banner,
 * using the reload interval from the ad detail. On failure it falls back to showExtractedBanner.
 * Both paths carry the same event forwarder and load-fail adapter, so callers get their events
 * through one route whichever path runs.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;

public final class BannerReloadListener4 implements AdLoadListener {
    public final BannerAdsController bannerHelper;
    public final Context context;
    public final String adUnitId;
    public final AdEventForwarder bannerConfig;
    public final LoadListenerAdapter retryConfig;

    /**
     * Supplies the reload time and is handed to the banner on success. The failure path does not
     * use it.
     */
    public final AdsDetail adsDetail;
    public final ViewGroup container;
    public final String screenName;

    public BannerReloadListener4(
            BannerAdsController controller,
            Context context,
            String str,
            AdEventForwarder bannerConfig,
            LoadListenerAdapter loadFailCallback,
            ViewGroup viewGroup,
            String str2,
            AdsDetail adsDetail
    ) {
        super();
        this.bannerHelper = controller;
        this.context = context;
        this.adUnitId = str;
        this.bannerConfig = bannerConfig;
        this.retryConfig = loadFailCallback;
        this.adsDetail = adsDetail;
        this.container = viewGroup;
        this.screenName = str2;
    }

    @Override
    public void onAdLoaded(boolean z) {
        // The banner instance is fetched from the controller at load time, not stored when the
        // listener is built.
        AdmobBannerAds admobBanner = this.bannerHelper.getAdMobBanner();
        Context context = this.context;
        ViewGroup container = this.container;
        String str = this.adUnitId;
        String str2 = this.screenName;
        // A null reload time becomes 0L. What 0 means is decided inside showBannerWithListener.
        Long timeReload = this.adsDetail.getReloadTime();
        admobBanner.showBannerWithListener(
                context, container, str, str2,
                timeReload != null ? timeReload.longValue() : 0L,
                this.adsDetail, bannerConfig, retryConfig);
    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        DebugLog.logDebug("BannerAdsController AD_MOB fail 1");
        // The fallback receives the same forwarders and container but not adsDetail.
        bannerHelper.showExtractedBanner(
                context, this.adUnitId,
                bannerConfig, retryConfig, container, screenName);
    }
}
