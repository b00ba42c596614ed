/*
 * Handles the result of a backup Ad Manager native ad load. On success it re-checks that the
 * controller's manager-ads holder really has a loaded ad; if so, it tags the tracker with the Ad
 * Manager name and the normal native script, then asks that holder to show the ad in the container
 * using the stored placement, layout, detail and listeners. A failure, or a success with nothing
 * actually loaded, is reported as onAdsLoadFail to the caller's callback.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;

import callbacks.AdsLoadedCallback;

public final class NativeAdLoadListener5 implements AdLoadListener {
    public final String adsKey;
    public final AdsLoadedCallback adsListener;
    public final NativeAdsController nativeManager;
    public final AdsActionBase tracker;
    public final Context context;
    public final ViewGroup container;
    public final String adsPlacement;
    public final IkmWidgetAdLayout adLayout;
    public final AdsDetail adsDetail;
    public final AdsListener nativeCallback;
    /**
     * Handed to showAds as its final argument; this listener never calls it directly.
     */
    public final AdLoadListener backupListener;

    public NativeAdLoadListener5(String str, AdsLoadedCallback adsLoadedCallback, NativeAdsController nativeAdsController, AdsActionBase actionTracker, Context context, ViewGroup viewGroup, String str2, IkmWidgetAdLayout ikmWidgetAdLayout, AdsDetail adsDetail, AdsListener clickHandler, AdLoadListener loadHandler) {
        this.adsKey = str;
        this.adsListener = adsLoadedCallback;
        this.nativeManager = nativeAdsController;
        this.tracker = actionTracker;
        this.context = context;
        this.container = viewGroup;
        this.adsPlacement = str2;
        this.adLayout = ikmWidgetAdLayout;
        this.adsDetail = adsDetail;
        this.nativeCallback = clickHandler;
        this.backupListener = loadHandler;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", this.adsKey, ", no ad to show");
        // The failure flag is ignored; any failure becomes onAdsLoadFail.
        this.adsListener.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        DebugLog.logConcat("NativeAdsController_ loadBackup1 gam s:", this.adsKey, ", onAdLoaded");
        // The loaded event alone is not taken as proof, so hasLoadedAd is checked before anything
        // is shown.
        if (NativeAdsController.getManagerAdsFrom(this.nativeManager).hasLoadedAd()) {
            // The tracker's name and script are set before showAds runs, so they are already in
            // place during the show.
            this.tracker.setAdsName(AdsName.AD_MANAGER.getValue());
            this.tracker.setScriptName(AdsScriptName.NATIVE_ADMANAGER_NORMAL);
            NativeAdsController.getManagerAdsFrom(this.nativeManager).showAds(this.context, this.container, this.adsKey, this.adsPlacement, this.adLayout, this.adsDetail, this.nativeCallback, this.backupListener);
        } else {
            // A loaded event with no ad in the holder is treated the same as a failure.
            this.adsListener.onAdsLoadFail();
        }
    }
}
