/*
 * Relays Google Mobile Ads native ad events for a backup ad served through AD_MANAGER. Click,
 * close, impression and open events go to the optional listener, and a load failure goes to the
 * optional fallbackCallback; every forward that takes a flag passes false. Load success and load
 * failure also send an AD_LOG_TRACK event, timed from startTime, with the ad unit looked up in
 * backUpAds. A successful load notifies neither callback.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import app.ads.core.SdkApplication;
import kotlin.Pair;
import kotlin.text.StringsKt;

import java.util.Arrays;

public final class BaseNativeAdsListener extends AdListener {
    public final long startTime;
    public final BackUpAdsDto backUpAds;
    public final AdLoadListener fallbackCallback;
    public final NativeAdsGam helper;
    public final AdsListener listener;

    public BaseNativeAdsListener(long startTime, BackUpAdsDto backUpAds, AdLoadListener fallbackCallback, NativeAdsGam helper, AdsListener listener) {
        this.startTime = startTime;
        this.backUpAds = backUpAds;
        this.fallbackCallback = fallbackCallback;
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        AdsListener adClickListener = this.listener;
        if (adClickListener != null) {
            // Calling getClass() on a null helper throws, so a missing helper fails here before
            // the listener is reached.
            this.helper.getClass();
            adClickListener.onClicked(false);
        }
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        AdsListener adClickListener = this.listener;
        if (adClickListener != null) {
            this.helper.getClass();
            adClickListener.onClosed(false);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        DebugLog.logDebug("BaseNativeAds loadDefaultAd Native Ads mod onAdFailedToLoad," + loadAdError.getMessage() + " \n" + loadAdError);
        // Only the fallback callback hears about the failure; the event listener is not called.
        AdLoadListener adLoadListener = this.fallbackCallback;
        if (adLoadListener != null) {
            this.helper.getClass();
            adLoadListener.onAdFailedToLoad(false);
        }
        // Priority is fixed at "0" and the script name at NATIVE_ADMOB_NORMAL; the ad unit is the
        // AD_MANAGER entry of backUpAds, trimmed.
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim(backUpAds.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 9));
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        AdsListener adClickListener = this.listener;
        if (adClickListener != null) {
            this.helper.getClass();
            adClickListener.onImpression(false);
        }
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // Carries the same fields as the failure event minus message and errorCode, so seven pairs
        // are sent.
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim(backUpAds.adUnitId(AdsName.AD_MANAGER.getValue())).toString()), new Pair("adFormat", AdsType.NATIVE_AD.getValue()), new Pair("scriptName", AdsScriptName.NATIVE_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 7));
        DebugLog.logDebug("BaseNativeAds loadDefaultAd Native Ads mod onAdLoaded");
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
        AdsListener adClickListener = this.listener;
        if (adClickListener != null) {
            this.helper.getClass();
            // Unlike the other forwarded events, onOpened takes no flag.
            adClickListener.onOpened();
        }
    }
}
