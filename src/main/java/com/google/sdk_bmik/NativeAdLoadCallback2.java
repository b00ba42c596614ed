/*
 * Handles the result of a native ad request made by NativeAdsController. When the request reports
 * loaded, it shows the manager source's ready native ad in the given container and labels the
 * tracker with the Ad Manager name and script. It then passes the resulting BaseLoadedAdsDto to
 * the onLoaded function. Every other outcome ends in the listener's onAdsLoadFail.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import callbacks.AdsLoadedCallback;
import kotlin.jvm.functions.Function1;

public final class NativeAdLoadCallback2 implements AdLoadListener {
    public final String tag;
    public final AdsLoadedCallback listener;
    public final NativeAdsController controller;
    public final AdsActionBase tracker;
    public final Context context;
    public final ViewGroup container;
    public final String placementName;
    public final AdsLayoutType layoutType;
    public final AdsDetail adsDetail;
    public final AdsListener loader;
    public final AdLoadListener requester;
    /**
     * Receives whatever showNativeAds returns for the shown ad.
     */
    public final Function1 onLoaded;

    public NativeAdLoadCallback2(Context context, ViewGroup container, AdsListener loader, ViewHidingAdsCallback tracker, AdLoadListener requester, AdsLoadedCallback listener, AdsDetail adsDetail, AdsLayoutType layoutType, NativeAdsController controller, String tag, String placementName, Function1 onLoaded) {
        this.tag = tag;
        this.listener = listener;
        this.controller = controller;
        this.tracker = tracker;
        this.context = context;
        this.container = container;
        this.placementName = placementName;
        this.layoutType = layoutType;
        this.adsDetail = adsDetail;
        this.loader = loader;
        this.requester = requester;
        this.onLoaded = onLoaded;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", tag, ", no ad to show");
        // The listener is called without a null check, so it must be non-null; the boolean
        // argument is ignored.
        listener.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        // A loaded signal alone is not relied on: the manager source is asked again whether it
        // holds an ad, and if it does not, the load is reported as failed.
        if (NativeAdsController.getManagerAdsFrom(controller).hasLoadedAd()) {
            tracker.setAdsName(AdsName.AD_MANAGER.getValue());
            tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            String str = tag;
            DebugLog.logConcat("NativeAdsController_ showNativeAds s:", str, ",AD_MANAGER show ready ad");
            BaseLoadedAdsDto adsDto = NativeAdsController.getManagerAdsFrom(controller).showNativeAds(context, container, str, placementName, layoutType, adsDetail, loader, requester);
            onLoaded.invoke(adsDto);
            return;
        }
        listener.onAdsLoadFail();
    }
}
