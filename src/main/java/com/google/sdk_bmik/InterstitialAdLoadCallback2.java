/*
 * Handles the result of loading a backup interstitial from the ad manager network. On success it
 * stores the ad on the InterstitialAdManager, clears isBackupLoading, hooks a paid-event listener
 * that reports revenue, and logs a loaded event. On failure it calls the manager's static
 * resetBackupLoading helper and logs the error. Both paths report to the default config tracking
 * and send an AD_LOG_TRACK event carrying the elapsed time since startTime, the BackUpAdsDto's ad
 * unit, and fixed priority, format and script names.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.BackUpAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import app.ads.core.SdkApplication;
import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import kotlin.Pair;

public final class InterstitialAdLoadCallback2 extends AdManagerInterstitialAdLoadCallback {

    public final InterstitialAdManager controller;
    /**
     * Start of the load; it is passed to IkmSdkUtils.getElapsedTime in both the success and
     * failure events.
     */
    public final long startTime;
    public final BackUpAdsDto backUpAds;

    public InterstitialAdLoadCallback2(InterstitialAdManager interstitialAdManager, long j, BackUpAdsDto backUpAdsDto) {
        this.controller = interstitialAdManager;

        this.startTime = j;
        this.backUpAds = backUpAdsDto;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "interstitialAd");
        this.controller.isBackupLoading = false;
        // The loaded ad replaces any backup ad already stored on the manager.
        this.controller.backupAd = adManagerInterstitialAd;
        // The listener is attached at load time, so each later paid event of this ad reaches
        // trackPaidEvent.
        adManagerInterstitialAd.setOnPaidEventListener(
                adValue -> trackPaidEvent(adManagerInterstitialAd, adValue));
        DebugLog.logDebug("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdLoaded");
        this.controller.defaultConfig.onAdLoadedTrack(
                AdsName.AD_MANAGER.getValue(),
                "",
                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()
        );
        // Seven pairs in a fixed order. Unlike the failure event below, which sends nine pairs,
        // the success event carries no message or errorCode.
        Pair[] pairArr = new Pair[7];
        // The elapsed time is computed when the callback fires, so it spans from startTime to the
        // end of the load.
        pairArr[0] = new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime)));
        pairArr[1] = new Pair("priority", "0");
        pairArr[2] = new Pair("adStatus", StatusAdsResult.LOADED.getValue());
        pairArr[3] = new Pair("adUnitId", backUpAds.adUnitId(AdsName.AD_MANAGER.getValue()));
        pairArr[4] = new Pair("adFormat", AdsType.FULL_AD.getValue());
        pairArr[5] = new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        pairArr[6] = new Pair("adName", AdsName.AD_MANAGER.getValue());
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), pairArr);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        InterstitialAdManager.resetBackupLoading(controller);
        DebugLog.logDebug("InterstitialAdGam loadFullAdsWithId AD_MANAGER onAdFailedToLoad," + loadAdError);
        InterstitialAdManager.getDefaultConfig(controller).onAdLoadFail(
                AdsName.AD_MANAGER.getValue(),
                "",
                AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()
        );
        // The failure event repeats the success fields, but with LOAD_FAIL, plus the SDK's error
        // message and the numeric error code.
        TrackingEventLogger.trackCustomEvent(
                SdkApplication.instance,
                TrackingEventName.AD_LOG_TRACK.getValue(),
                new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))),
                new Pair("priority", "0"),
                new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()),
                new Pair("message", loadAdError.getMessage()),
                new Pair("errorCode", String.valueOf(loadAdError.getCode())),
                new Pair("adUnitId", backUpAds.adUnitId(AdsName.AD_MANAGER.getValue())),
                new Pair("adFormat", AdsType.FULL_AD.getValue()),
                new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue()),
                new Pair("adName", AdsName.AD_MANAGER.getValue())
        );
    }

    /**
     * Reports one paid event twice: to the SDK's own revenue tracking and to Adjust. Revenue
     * arrives in micros and is divided by 1E06, so 2,500,000 micros becomes 2.5 in the event's
     * currency. A null mediation adapter class name is reported as "unknown".
     */
    public static final void trackPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double valueMicros = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
