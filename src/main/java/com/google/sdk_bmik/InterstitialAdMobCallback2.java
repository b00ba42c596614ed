/*
 * Handles the outcome of one AdMob interstitial mediation load for an InterstitialAdMobController.
 * On success it stores the ad on the controller, clears its loading flag and attaches a paid-event
 * listener. It then tracks a LOADED event and notifies the controller's mediationAdsDto. On
 * failure it resets the loading state, notifies the same DTO and tracks a LOAD_FAIL event with the
 * error message and code. onPaidEvent converts an ad's paid value from micros and reports it to
 * both the SDK's revenue tracker and Adjust.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.SdkMediationDetail;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.ads.core.SdkApplication;
import app.ads2.InterstitialPaidListener;
import com.google.sdk_bmik.TrackingEventLogger;

public final class InterstitialAdMobCallback2 extends InterstitialAdLoadCallback {
    public final InterstitialAdMobController mediationHost;
    public final SdkMediationDetail mediationDetail;
    /**
     * Load start. The time field of both tracked events is the elapsed time from it.
     */
    public final long startTime;

    public InterstitialAdMobCallback2(InterstitialAdMobController interstitialAdMobMediation, long startTime, SdkMediationDetail adDetail) {
        this.mediationHost = interstitialAdMobMediation;
        this.startTime = startTime;
        this.mediationDetail = adDetail;
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNull(interstitialAd, "interstitialAd");
        InterstitialAdMobController mediationHost = this.mediationHost;
        // Host state is updated before any tracking, so the controller holds the ad even if
        // logging later throws.
        mediationHost.isMediationLoading = false;
        mediationHost.mediationAd = interstitialAd;
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, 4));
        long startTime = this.startTime;
        // May be null, in which case the tracked adUnitId is an empty string.
        String adUnitId = this.mediationDetail.adUnitId(AdsName.AD_MOB.getValue());
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", adUnitId == null ? "" : adUnitId), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        // Copy length 7 equals the pair count. The failure event uses 9 because it adds message
        // and errorCode.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 7));
        DebugLog.logDebug("InterstitialAdMob loadInterAdsMediation onAdLoaded");
        this.mediationHost.mediationAdsDto.onAdLoadedTrack("", "", "");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNull(loadAdError, "loadAdError");
        // Goes through the static helper, whereas onAdLoaded writes the field directly. The DTO is
        // notified before the failure is tracked.
        InterstitialAdMobController.resetMediationLoading(this.mediationHost);
        String concat = "InterstitialAdMob loadInterAdsMediation onAdFailedToLoad,".concat(loadAdError.toString());
        DebugLog.logDebug(concat.toString());
        InterstitialAdMobController.getMediationAdsDto(this.mediationHost).onAdLoadFail("", "", "");
        long startTime = this.startTime;
        String adUnitId = this.mediationDetail.adUnitId(AdsName.AD_MOB.getValue());
        Pair[] pairs = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", adUnitId != null ? adUnitId : ""), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(pairs, 9));
    }

    public static final void onPaidEvent(InterstitialAd interstitialAd, AdValue it) {
        Intrinsics.checkNotNull(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNull(it, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Revenue arrives in micros of the currency unit, so dividing by 1,000,000 gives the
        // amount. For example, 1,250,000 micros becomes 1.25.
        adjustAdRevenue.setRevenue(((double) it.getValueMicros()) / ((double) 1000000), it.getCurrencyCode());
        AdsPlatformName adsName = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) it.getValueMicros()) / ((double) 1000000);
        String currencyCode = it.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        // A null adapter class name is reported as unknown, so the tracker always receives a
        // string.
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        // The SDK tracker is called before Adjust, and both get the same amount and currency.
        TrackingEventLogger.trackAdRevenue(adsName, "Admob", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
