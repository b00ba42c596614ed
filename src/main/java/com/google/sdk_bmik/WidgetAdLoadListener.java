/*
 * Handles the outcome of one native widget ad load. On success it asks the controller's
 * NativeAdsGam manager to show the widget ad in the container, wrapping the hide-on-load callback
 * in a NativeAdsLoadLogger built with the unit id. On failure it passes every stored value to the
 * static loadBackupNativeAdsA so a backup native ad can be tried. The fields only carry the
 * request's inputs to whichever path runs.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class WidgetAdLoadListener implements AdLoadListener {

    public final NativeAdsController adsHelper;
    public final Context context;
    public final AdListenerForwarder config;
    public final String adUnitId;
    /**
     * loadCallback and viewFactory are read only on the failure path.
     */
    public final AdsLoadedCallback loadCallback;
    public final CustomLayoutNativeAdCallback viewFactory;

    public final ViewGroup container;
    public final String placement;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    /**
     * On success it is wrapped in a NativeAdsLoadLogger. On failure it goes to the backup loader
     * as it is.
     */
    public final HideOnLoadCallback reloadPolicy;
    public final AdsDetail adsDetail;

    public WidgetAdLoadListener(
            NativeAdsController nativeAdsController,
            Context context,
            AdListenerForwarder nativeAdsConfig,
            String str,
            AdsLoadedCallback adsLoadedCallback,
            CustomLayoutNativeAdCallback viewFactory,
            ViewGroup viewGroup,
            String str2,
            IkmWidgetAdLayout ikmWidgetAdLayout,
            IkmWidgetAdView ikmWidgetAdView,
            HideOnLoadCallback uRetryPolicy,
            AdsDetail adsDetail
    ) {
        this.adsHelper = nativeAdsController;
        this.context = context;
        this.config = nativeAdsConfig;
        this.adUnitId = str;
        this.loadCallback = adsLoadedCallback;
        this.viewFactory = viewFactory;
        this.container = viewGroup;
        this.placement = str2;
        this.adLayout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.reloadPolicy = uRetryPolicy;
        this.adsDetail = adsDetail;
    }

    @Override
    public void onAdLoaded(boolean z) {
        NativeAdsGam controller = this.adsHelper.getManagerAds();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String str = this.adUnitId;
        // The success path reports through config and the logger, never through loadCallback.
        controller.showNativeAdsWidget(
                context, viewGroup, str, this.placement, this.adLayout, this.adView, this.adsDetail, this.config,
                new NativeAdsLoadLogger(str, this.reloadPolicy));

    }

    @Override
    public void onAdFailedToLoad(boolean z) {
        NativeAdsController helper = this.adsHelper;
        Context context = this.context;
        AdListenerForwarder config = this.config;
        String unitId = this.adUnitId;
        AdsLoadedCallback callback = this.loadCallback;
        CustomLayoutNativeAdCallback viewFactory = this.viewFactory;
        ViewGroup container = this.container;
        String screenName = this.placement;
        IkmWidgetAdLayout widgetLayout = this.adLayout;
        IkmWidgetAdView adView = this.adView;
        HideOnLoadCallback retryPolicy = this.reloadPolicy;
        AdsDetail detail = this.adsDetail;
        // The static method takes the controller as an explicit argument. Its parameter order
        // differs from the field order, so match arguments by type and position when changing this
        // call.
        NativeAdsController.loadBackupNativeAdsA(
                context, container, config, viewFactory,
                retryPolicy, callback, detail,
                helper, widgetLayout, adView, unitId, screenName);
    }
}
