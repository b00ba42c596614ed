/*
 * Continues a native ad chain after one load attempt. On success it asks the controller's admob
 * loader to show the ad full-view in the stored container, wrapping placement and the hide-on-load
 * listener in a NativeAdCustomLayoutCallback. On failure it moves to the next backup by passing
 * every stored value to NativeAdsController.loadBackupNativeAdsA.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;
import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import app.ads.banner.ForwardingAdListener;
import callbacks.AdsLoadedCallback;

public final class NativeBackupLoadCallback implements AdLoadListener {
    public final NativeAdsController manager;
    public final Context context;
    public final AdListenerForwarder loader;
    public final String placement;
    /**
     * Declared as AdsLoadedCallback but always set from a ForwardingAdListener; it is used only on
     * the failure path.
     */
    public final AdsLoadedCallback listener;
    public final CustomLayoutNativeAdCallback adapter;
    public final ViewGroup container;
    public final String adTag;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final HideOnLoadCallback callbacks;
    public final AdsDetail detail;

    public NativeBackupLoadCallback(
            NativeAdsController adLoader2,
            Context context,
            AdListenerForwarder adListenerForwarder,
            String str,
            ForwardingAdListener forwardingAdListener,
            CustomLayoutNativeAdCallback nativeCustomLayoutShowListener,
            ViewGroup viewGroup,
            String str2,
            IkmWidgetAdLayout ikmWidgetAdLayout,
            IkmWidgetAdView ikmWidgetAdView,
            HideOnLoadCallback nativeAdsListener,
            AdsDetail adsDetail
    ) {
        this.manager = adLoader2;

        this.context = context;

        this.loader = adListenerForwarder;

        this.placement = str;

        this.listener = forwardingAdListener;

        this.adapter = nativeCustomLayoutShowListener;

        this.container = viewGroup;

        this.adTag = str2;

        this.adLayout = ikmWidgetAdLayout;

        this.adView = ikmWidgetAdView;

        this.callbacks = nativeAdsListener;

        this.detail = adsDetail;
    }

    @Override
    public final void onAdFailedToLoad(boolean b) {
        // The values follow loadBackupNativeAdsA's parameter order, not this constructor's.
        // Swapping the two trailing strings would exchange the roles of placement and adTag.
        NativeAdsController.loadBackupNativeAdsA(
                this.context, this.container, this.loader, this.adapter, this.callbacks,
                this.listener, this.detail, this.manager, this.adLayout, this.adView, this.placement, this.adTag
        );
    }

    @Override
    public final void onAdLoaded(boolean b) {
        NativeAdLoader admobAds = manager.getAdmobAds();
        // The success path never touches listener. Completion reporting goes through loader and
        // through the NativeAdCustomLayoutCallback built from placement and callbacks.
        admobAds.showNativeAdsFullView(
                context, container, placement, adTag, adLayout, adView, detail,
                loader, new NativeAdCustomLayoutCallback(placement, callbacks)
        );
    }
}
