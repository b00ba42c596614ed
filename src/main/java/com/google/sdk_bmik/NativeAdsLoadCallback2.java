/*
 * Handles the outcome of a native ad load on behalf of a NativeAdsController. On failure, or when
 * the controller's AdMob source reports no loaded ad, it tells the AdsLoadedCallback that the load
 * failed. Otherwise it relabels the event sink as an AdMob custom-native script and hands the
 * stored view, layout, listener and detail arguments to the controller's forwardLoadCustomAdmob.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;

import callbacks.AdsLoadedCallback;
import kotlin.jvm.functions.Function1;

public final class NativeAdsLoadCallback2 implements AdLoadListener {
    public final Context context;
    public final NativeAdsController controller;
    public final AdsDetail adsDetail;
    public final String placement;
    public final AdLoadListener listener;
    public final String scriptTag;
    public final Function1 onLoaded;
    public final ViewGroup container;
    public final AdsListener loader;
    public final AdsActionBase eventSink;
    public final AdsLoadedCallback callback;
    public final AdsLayoutType layoutType;

    /**
     * Constructor parameters arrive in a different order from the fields. str is stored as
     * scriptTag and str2 as placement, and those two are passed back in that order to
     * forwardLoadCustomAdmob.
     */
    public NativeAdsLoadCallback2(Context context, ViewGroup viewGroup, AdsListener clickTrackingAdCallback, SecondaryActionAdsScript secondaryActionAdsScript, NativeAdViewListener nativeAdViewListener, AdsLoadedCallback adsLoadedCallback, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdsController nativeAdsController, String str, String str2, Function1 onLoaded) {
        this.controller = nativeAdsController;
        this.eventSink = secondaryActionAdsScript;
        this.context = context;
        this.callback = adsLoadedCallback;
        this.loader = clickTrackingAdCallback;
        this.listener = nativeAdViewListener;
        this.container = viewGroup;
        this.placement = str2;
        this.layoutType = adsLayoutType;
        this.adsDetail = adsDetail;
        this.onLoaded = onLoaded;
        this.scriptTag = str;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", this.scriptTag, ", no ad to show");
        this.callback.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        NativeAdsController nativeAdsController = this.controller;
        // A successful load alone is not enough: the AdMob source must also hold a ready ad, which
        // is checked by hasLoadedAd returning non-null.
        if (NativeAdsController.admobAdsFrom(nativeAdsController).hasLoadedAd() != null) {
            DebugLog.logConcat("NativeAdsController_ showNativeAds s:", this.scriptTag, ",backup AD_MOB show ready ad");
            // Relabels the sink before forwarding, so later reports through it carry the AD_MOB
            // name and the NATIVE_CUSTOM_ADMOB_NORMAL script.
            this.eventSink.setAdsName(AdsName.AD_MOB.getValue());
            this.eventSink.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMOB_NORMAL);
            NativeAdsController.forwardLoadCustomAdmob(nativeAdsController, this.context, this.container, this.scriptTag, this.placement, flag, this.layoutType, this.loader, this.listener, this.adsDetail, this.onLoaded);
            return;
        }
        this.callback.onAdsLoadFail();
    }
}
