/*
 * Decides what happens after a native widget ad load finishes: on failure it starts the
 * controller's backup native load, and on success it has the GAM ads manager show the loaded AdMob
 * ad. Both paths reuse the context, container, layout, view, placement, screen name and ad details
 * captured at construction.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import app.ads.banner.BaseAdListener;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

public final class WidgetAdLoadCallback implements AdLoadListener {
    public final NativeAdsController adManager;
    public final ViewGroup container;
    public final Context context;
    public final AdsDetail adsDetail;
    public final String placement;
    public final IkmWidgetAdView adView;
    public final IkmWidgetAdLayout adLayout;
    public final HideOnLoadCallback adCallbackFactory;
    public final CustomLayoutNativeAdCallback viewBinder;
    public final callbacks.AdsLoadedCallback callback;
    public final String screenName;
    public final ForwardingAdState adConfig;


    /**
     * All arguments are only stored; nothing runs until a load result arrives.
     */
    public WidgetAdLoadCallback(NativeAdsController manager, Context context, ForwardingAdState config,
                                String key, BaseAdListener callback, CustomLayoutNativeAdCallback
                                        viewBinderCallback, ViewGroup container, String screenName,
                                IkmWidgetAdLayout frameLayout, IkmWidgetAdView widgetAdView,
                                HideOnLoadCallback hideCallback, AdsDetail adsDetail
    ) {
        this.adManager = manager;
        this.context = context;
        this.adConfig = config;
        this.placement = key;
        this.callback = callback;
        this.viewBinder = viewBinderCallback;
        this.container = container;
        this.screenName = screenName;
        this.adLayout = frameLayout;
        this.adView = widgetAdView;
        this.adCallbackFactory = hideCallback;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        // The boolean flag is ignored; every failure goes to the backup load with the same
        // captured state.
        NativeAdsController.loadBackupNativeAdsB(this.context, this.container, this.adConfig, this.viewBinder, this.adCallbackFactory, this.callback, this.adsDetail, this.adManager, this.adLayout, this.adView, this.placement, this.screenName);
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // The manager is looked up when the load succeeds, not at construction.
        NativeAdsGam managerAds = this.adManager.getManagerAds();
        Context context = this.context;
        ViewGroup viewGroup = this.container;
        String str = this.placement;
        String screenName = this.screenName;
        IkmWidgetAdLayout frameLayout = this.adLayout;
        IkmWidgetAdView ikmWidgetAdView = this.adView;
        AdsDetail adsDetail = this.adsDetail;
        ForwardingAdState forwardingAdState = this.adConfig;
        // A new log listener is made for each show and is bound to this placement and the hide
        // callback.
        managerAds.showNativeAdsFullAdmob(context, viewGroup, str, screenName, frameLayout, ikmWidgetAdView, adsDetail, forwardingAdState, new NativeAdLogListenerAlt(str, this.adCallbackFactory));
    }
}
