/*
 * Handles the result of a backup native-ad load for one screen. A failure reports onAdsLoadFail to
 * the show callback. A success goes ahead only when the controller's AdMob source returns a
 * non-null loaded ad. In that case the tracker is relabeled as AdMob with the normal native
 * script, and the stored container, layout, listeners and ad detail are passed to the controller's
 * AdMob custom-layout path. Otherwise it too reports onAdsLoadFail.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;

import kotlin.jvm.functions.Function1;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout;


public final class NativeBackupAdsCallback implements AdLoadListener {
    public final String screenName;
    public final AdsLoadedCallback btnShow;
    public final NativeAdsController controller;
    public final AdsActionBase adsTracker;
    public final Context ctx;
    public final ViewGroup nativeBannerContainer;
    public final String adsPlacement;
    public final IkmWidgetAdLayout adLayout;
    public final AdClickListener adsRequest;
    public final AdLoadListener loadCallback;
    public final AdsDetail adsDetail;
    public final Function1 adsDisplayListener;

    /**
     * Stores the arguments for use in onAdLoaded; nativeCustomLayoutAds is kept as the tracker
     * that gets relabeled there.
     */
    public NativeBackupAdsCallback(Context context, ViewGroup viewGroup, AdClickRelay onAdsLoadTracking, CustomLayoutNativeAdCallback nativeCustomLayoutAds, LoadCallbackWithView loadCallbackWithView, AdsLoadedCallback adListener2, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdsController nativeAdsController, IkmWidgetAdLayout ikmWidgetAdLayout, String str, String str2, Function1 adsDisplayListener) {
        this.screenName = str;
        this.btnShow = adListener2;
        this.controller = nativeAdsController;
        this.adsTracker = nativeCustomLayoutAds;
        this.ctx = context;
        this.nativeBannerContainer = viewGroup;
        this.adsPlacement = str2;
        this.adLayout = ikmWidgetAdLayout;
        this.adsRequest = onAdsLoadTracking;
        this.loadCallback = loadCallbackWithView;
        this.adsDetail = adsDetail;
        this.adsDisplayListener = adsDisplayListener;
    }

    @Override
    public final void onAdFailedToLoad(boolean z) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.screenName, ", no ad to show");
        this.btnShow.onAdsLoadFail();
    }

    @Override
    public final void onAdLoaded(boolean z) {
        DebugLog.log("NativeAdsController_ loadBackup1 s:", this.screenName, ",AD_MAX load and show ad: fail");
        // The loaded flag is ignored; only a non-null result from hasLoadedAd on the controller's
        // AdMob source lets the ad be shown, otherwise the load counts as failed.
        if (NativeAdsController.admobAdsFrom(this.controller).hasLoadedAd() != null) {
            // Labels are set before forwarding, so anything the tracker reports afterwards is
            // attributed to AdMob's normal native script.
            this.adsTracker.setAdsName(AdsName.AD_MOB.getValue());
            this.adsTracker.setScriptName(AdsScriptName.NATIVE_ADMOB_NORMAL);
            NativeAdsController.forwardLoadAdmobCustom(this.controller, this.ctx, this.nativeBannerContainer, this.screenName, this.adsPlacement, this.adLayout, this.adsRequest, this.loadCallback, this.adsDetail, this.adsDisplayListener);
            return;
        }
        this.btnShow.onAdsLoadFail();
    }
}
