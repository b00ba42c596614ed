/*
 * Carries every argument of the widget-layout native flow across one asynchronous load, so the
 * flow can continue when the load reports back. A success moves on to the AdMob loader's
 * showNativeAdsFull. A failure hands the whole set of values to the static
 * NativeAdsController.loadBackupNativeAdsB. The isCollapseBanner flag is ignored in both branches.
 * No state changes after construction.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class NativeWidgetLoadListener implements AdLoadListener {
    /**
     * All twelve fields are set once in the constructor and then only read. Nothing is
     * null-checked here, so each value is passed on exactly as the creator supplied it.
     */
    public final NativeAdsController adsManager;
    public final Context context;
    public final ForwardingAdState adsConfig;
    public final String adUnitId;
    public final AdsLoadedCallback loadCallback;
    public final CustomLayoutNativeAdCallback adsDetailsHolder;
    public final ViewGroup adContainer;
    public final String screenName;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final HideOnLoadCallback adsListener;
    public final AdsDetail adsDetail;

    public NativeWidgetLoadListener(NativeAdsController adsManager, Context context, ForwardingAdState adsConfig, String adUnitId,
                           AdsLoadedCallback loadCallback, CustomLayoutNativeAdCallback adsDetailsHolder,
                           ViewGroup adContainer, String screenName, IkmWidgetAdLayout adLayout, IkmWidgetAdView adView,
                           HideOnLoadCallback adsListener, AdsDetail adsDetail) {
        this.adsManager = adsManager;
        this.context = context;
        this.adsConfig = adsConfig;
        this.adUnitId = adUnitId;
        this.loadCallback = loadCallback;
        this.adsDetailsHolder = adsDetailsHolder;
        this.adContainer = adContainer;
        this.screenName = screenName;
        this.adLayout = adLayout;
        this.adView = adView;
        this.adsListener = adsListener;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean isCollapseBanner) {
        // The caller is not told of the failure directly. The backup loader receives all twelve
        // values, including adsManager, and decides what happens next.
        NativeAdsController.loadBackupNativeAdsB(
                this.context,
                this.adContainer,
                this.adsConfig,
                this.adsDetailsHolder,
                this.adsListener,
                this.loadCallback,
                this.adsDetail,
                this.adsManager,
                this.adLayout,
                this.adView,
                this.adUnitId,
                this.screenName
        );
    }

    @Override
    public final void onAdLoaded(boolean isCollapseBanner) {
        // A new NativeAdsCustomLayoutCallback is built from adUnitId and adsListener to receive
        // the show result. loadCallback and adsDetailsHolder are not passed on this success path.
        this.adsManager.getAdmobAds().showNativeAdsFull(
                this.context,
                this.adContainer,
                this.adUnitId,
                this.screenName,
                this.adLayout,
                this.adView,
                this.adsDetail,
                this.adsConfig,
                new NativeAdsCustomLayoutCallback(this.adUnitId, this.adsListener)
        );
    }
}
