/*
 * Relays Google ad callbacks for one native ad load to optional client callbacks and an analytics
 * log. The constructor captures the load start time and the ad configuration. onAdFailedToLoad and
 * onAdLoaded each send an AD_LOG_TRACK event whose time field is the elapsed time since that
 * start. Clicks, closes, impressions and opens reach the AdsListener only when it is non-null. A
 * failed load also reaches the AdLoadListener with false, while a successful one only logs and
 * tracks.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.ads.core.SdkApplication;

public final class AdManagerNativeListener extends AdListener {
    public final NativeAdsGam controller;
    public final AdsDetail adsDetail;
    /**
     * Start of the load. Every tracked event measures its elapsed time from here, so reusing an
     * instance for a later load would still measure from the first start.
     */
    public final long startTime;
    public final AdsListener callback;
    public final AdLoadListener listener;

    public AdManagerNativeListener(long startTime, AdsDetail adsDetail, AdLoadListener adLoadCallback2, NativeAdsGam nativeAdsGam, AdsListener adClickListener) {
        this.startTime = startTime;
        this.adsDetail = adsDetail;
        this.listener = adLoadCallback2;
        this.controller = nativeAdsGam;
        this.callback = adClickListener;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (this.callback != null) {
            // Dereferences controller, so a null controller throws a NullPointerException before
            // the click is forwarded. The same holds in the other callbacks that follow this
            // pattern.
            this.controller.getClass();
            this.callback.onClicked(false);
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (this.callback != null) {
            this.controller.getClass();
            this.callback.onClosed(false);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "loadAdError");
        super.onAdFailedToLoad(loadAdError);
        DebugLog.logDebug("Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        AdLoadListener adLoadCallback2 = this.listener;
        if (adLoadCallback2 != null) {
            this.controller.getClass();
            adLoadCallback2.onAdFailedToLoad(false);
        }
        long startTime = this.startTime;
        AdsDetail detail = this.adsDetail;
        // Nine fields in a fixed order. The message and errorCode pairs appear only in the failure
        // event, which is why onAdLoaded sends seven. adUnitId is resolved from the stored
        // AdsDetail for the AD_MANAGER network.
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, detail)), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        // Arrays.copyOf with the full length 9 passes a same-length copy of every pair as the
        // varargs.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 9));
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        if (this.callback != null) {
            this.controller.getClass();
            this.callback.onImpression(false);
        }
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        DebugLog.logDebug("Native Ads mod onAdLoaded");
        long startTime = this.startTime;
        AdsDetail detail = this.adsDetail;
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", AdUnitIdResolver.getAdUnitId(AdsName.AD_MANAGER, detail)), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        // Copy length 7 matches the array, so no pair is dropped. Changing the number of pairs
        // also means changing this length.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 7));
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        if (this.callback != null) {
            this.controller.getClass();
            this.callback.onOpened();
        }
    }
}
