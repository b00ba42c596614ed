/*
 * Decides what happens after the Ad Manager native backup load reports back. After a load report
 * it checks through the controller that a native ad is actually held. If so, it sets the Ad
 * Manager name and the NATIVE_ADMANAGER_NORMAL script on the show callback and shows the ad in the
 * stored container with the stored layout, view and details. Otherwise, and on failure, it calls
 * onAdsLoadFail. Results from the show step go to a BackupAdListener built from the screen name
 * and the stored AdLoadListener.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class NativeGamLoadCallback implements AdLoadListener {
    public final String screenName;
    public final AdsLoadedCallback loadListener;
    public final NativeAdsController controller;
    /**
     * Receives the ad name and the script name before the ad is shown.
     */
    public final AdsActionBase adsActionCallback;
    public final Context context;
    public final ViewGroup container;
    public final String placement;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final AdsDetail adsDetail;
    public final AdClickListener callback;
    /**
     * Used only inside the BackupAdListener for the show step, never for the load result.
     */
    public final AdLoadListener listener;

    public NativeGamLoadCallback(Context context, ViewGroup viewGroup, AdListenerForwarder adListenerForwarder, CustomLayoutNativeAdCallback nativeCustomLayoutShowListener, HideOnLoadCallback bannerLoadCallback, AdsLoadedCallback adsLoadedCallback, AdsDetail adsDetail, NativeAdsController adLoader2, IkmWidgetAdLayout ikmWidgetAdLayout, IkmWidgetAdView ikmWidgetAdView, String screenName, String placement) {
        this.screenName = screenName;
        this.loadListener = adsLoadedCallback;
        this.controller = adLoader2;
        this.adsActionCallback = nativeCustomLayoutShowListener;
        this.context = context;
        this.container = viewGroup;
        this.placement = placement;
        this.adLayout = ikmWidgetAdLayout;
        this.adView = ikmWidgetAdView;
        this.adsDetail = adsDetail;
        this.callback = adListenerForwarder;
        this.listener = bannerLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", this.screenName, ",GAM no ad to show");
        this.loadListener.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", this.screenName, ",GAM onAdLoaded");
        // The incoming flag is ignored; the ad is shown only if hasLoadedAd confirms one.
        if (NativeAdsController.getManagerAdsFrom(this.controller).hasLoadedAd()) {
            // The names are set before showing, so the callback already holds them when
            // showNativeAdsWidget runs.
            this.adsActionCallback.setAdsName(AdsName.AD_MANAGER.getValue());
            this.adsActionCallback.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            NativeAdsGam managerAds = NativeAdsController.getManagerAdsFrom(this.controller);
            String screenName = this.screenName;
            managerAds.showNativeAdsWidget(this.context, this.container, screenName, this.placement, this.adLayout, this.adView, this.adsDetail, this.callback, new BackupAdListener(screenName, this.listener));
        } else {
            this.loadListener.onAdsLoadFail();
        }
    }
}
