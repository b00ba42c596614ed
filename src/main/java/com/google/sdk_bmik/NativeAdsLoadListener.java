/*
 * Load listener used as a backup step for native ads. On failure it reports a load failure to an
 * AdsLoadedCallback. On success it asks the AdMob ads object returned by
 * NativeAdsController.admobAdsFrom whether it holds a loaded ad, renders that ad into the given
 * container if it does, and otherwise also reports failure. The constructor only stores its twelve
 * arguments; the CustomLayoutNativeAdCallback is kept as an AdsActionBase and the
 * HideOnLoadCallback as the fallback AdLoadListener.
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

public final class NativeAdsLoadListener implements AdLoadListener {
    public final AdsDetail adsDetail;
 public final ForwardingAdState nativeListener;
    public final AdsActionBase loaderHelper;
    public final Context context;
    public final ViewGroup container;
    public final String adsId;
    public final IkmWidgetAdLayout adLayout;
    public final IkmWidgetAdView adView;
    public final String tag;
    public final AdsLoadedCallback listener;
    public final NativeAdsController adsManager;
     public final AdLoadListener fallbackListener;
    public NativeAdsLoadListener( Context activity, ViewGroup viewGroup, ForwardingAdState adInfo, CustomLayoutNativeAdCallback loadEventsListener, HideOnLoadCallback adError, AdsLoadedCallback adAdapter, AdsDetail adsName, NativeAdsController zTrackedWithContainer, IkmWidgetAdLayout adContentsController, IkmWidgetAdView adContentsYandexController, String logTag, String eventName) {
        this.tag = logTag;
        // Must be non-null: both failure paths call it without a check.
        this.listener = adAdapter;
        this.adsManager = zTrackedWithContainer;
        this.loaderHelper = loadEventsListener;
        this.context = activity;
        this.container = viewGroup;
        // eventName is stored as adsId and passed to showNativeAdsFull together with the tag.
        this.adsId = eventName;
        this.adLayout = adContentsController;
        this.adView = adContentsYandexController;
        this.adsDetail = adsName;
        this.nativeListener = adInfo;
        this.fallbackListener = adError;


    }


    @Override
    public final void onAdFailedToLoad(boolean code) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", tag, ",AD_MOB no ad to show");
        // The boolean is ignored, so every failure reaches listener.onAdsLoadFail.
        listener.onAdsLoadFail();

    }
    @Override
    public final void onAdLoaded(boolean code) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 s:", tag, ",AD_MOB load and show ad: fail");
        // The branch depends on whether hasLoadedAd returns non-null; the boolean argument is not
        // consulted.
        if (NativeAdsController.admobAdsFrom(adsManager).hasLoadedAd() != null) {
            // The ads name and script name are set on loaderHelper before showNativeAdsFull runs.
            loaderHelper.setAdsName(AdsName.AD_MOB.getValue());
            loaderHelper.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL );
            // Display outcomes go to a LoggingNativeAdListener that wraps the fallback listener
            // under the same tag, not to listener.
            NativeAdsController.admobAdsFrom(adsManager).showNativeAdsFull(context, container, tag, adsId, adLayout, adView, adsDetail, nativeListener, new LoggingNativeAdListener(tag, fallbackListener));
        } else {

            listener.onAdsLoadFail();
        }
    }
}
