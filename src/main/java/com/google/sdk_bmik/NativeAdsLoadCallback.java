/*
 * Load listener that, when a native ad load ends, either shows a custom native ad from the
 * controller's ad manager source or reports failure to the AdsLoadedCallback. On success it first
 * tags the action as AD_MANAGER with the normal custom native script. It then renders into the
 * stored container with the stored key, layout, detail and listeners, and passes the result to
 * onLoaded. All inputs are fixed at construction, so one instance serves one load.
 */
package com.google.sdk_bmik;

import android.content.Context;
import android.view.ViewGroup;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsLayoutType;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;

import kotlin.jvm.functions.Function1;
import callbacks.AdsLoadedCallback;

public final class NativeAdsLoadCallback implements AdLoadListener {

    public final String screenName;

    public final AdsLoadedCallback callback;

    public final NativeAdsController loader;

    public final AdsActionBase adsController;
    public final Context context;
    public final ViewGroup container;

    public final String adsKey;

    public final AdsLayoutType layoutType;
    public final AdsDetail adsDetail;

    public final AdsListener floorController;

    public final AdLoadListener callbackDelegate;

    public final Function1 onLoaded;

    public NativeAdsLoadCallback(Context context, ViewGroup group, AdsListener clickListener, AdsActionBase action, AdLoadListener viewListener, AdsLoadedCallback loadedCallback, AdsDetail adsDetail, AdsLayoutType adsLayoutType, NativeAdsController controller, String keyLog, String adsKey, Function1 onLoaded) {
        this.screenName = keyLog;
        this.callback = loadedCallback;
        this.loader = controller;
        this.adsController = action;
        this.context = context;
        this.container = group;
        this.adsKey = adsKey;
        this.layoutType = adsLayoutType;
        this.adsDetail = adsDetail;
        this.floorController = clickListener;
        this.callbackDelegate = viewListener;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdFailedToLoad(boolean adFailedToLoad) {
        // The boolean argument is not consulted; any failure ends in onAdsLoadFail.
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", this.screenName, ", no ad to show");
        this.callback.onAdsLoadFail();
    }

    @Override
    public void onAdLoaded(boolean adLoaded) {
        // The loaded flag passed in is not used; success depends on whether the manager source
        // holds an ad, and if it holds none the load counts as failed.
        if (this.loader.getManagerAds().hasLoadedAd()) {
            // The action is tagged with the network name and script before the ad is rendered.
            this.adsController.setAdsName(AdsName.AD_MANAGER.getValue());
            this.adsController.setScriptName(AdsScriptName.NATIVE_CUSTOM_ADMANAGER_NORMAL);
            BaseLoadedAdsDto loadedAds = this.loader.getManagerAds().showCustomNativeAds(this.context, this.container, this.screenName, this.adsKey, this.layoutType, this.adsDetail, this.floorController, this.callbackDelegate);
            // onLoaded receives whatever showCustomNativeAds returned, and the early return skips
            // the failure call below.
            this.onLoaded.invoke(loadedAds);
            return;
        }
        this.callback.onAdsLoadFail();
    }
}
