/*
 * Handles the result of one Ad Manager interstitial load for an InterstitialAdManager. On success
 * it stores the ad on the owner, attaches paid-event revenue reporting, records the load in the
 * owner's secondary tracking config, resets the owner's showing state and notifies the owner's
 * listener. On failure it records and notifies the same way and clears the stored ad. Both paths
 * end with an ad-log event carrying the elapsed load time, the trimmed ad unit ID and the script
 * name.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.AdsType;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import com.google.sdk_bmik.DebugLog;
import kotlin.Pair;
import app.ads.core.SdkApplication;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.Arrays;

public final class InterstitialAdManagerLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final InterstitialAdManager owner;
    public final String placement;
    public final String adId;
    public final AdsScriptName scriptName;
    public final long startTime;
    public final String adUnitId;

    public InterstitialAdManagerLoadCallback(InterstitialAdManager owner, String placement, String adId, AdsScriptName scriptName, long startTime, String adUnitId) {
        super();
        this.owner = owner;
        this.placement = placement;
        this.adId = adId;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    /**
     * Reports one paid event to TrackingEventLogger as Ad Manager interstitial revenue and then to
     * Adjust. Both receive the micros value divided by 1,000,000, so 1,200,000 micros becomes 1.2.
     */
    public static final void reportAdRevenue(AdManagerInterstitialAd interstitialAd, AdValue it) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue(((double) it.getValueMicros()) / 1000000.0d, it.getCurrencyCode());
        double d = ((double) it.getValueMicros()) / 1000000.0d;
        String currencyCode = it.getCurrencyCode();
        AdsPlatformName name = AdsPlatformName.AD_MANAGER;
        String adUnitId = interstitialAd.getAdUnitId();
        String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown".
        if (adapterClassName == null) {
            adapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(name, "Ad_Manager", d, currencyCode, adUnitId, adapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(revenue);
    }

    @Override
    public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        owner.setInterstitialAd(interstitialAd);
        // The paid listener is attached to whatever the owner returns after storing, and is
        // skipped if the owner holds no ad. The revenue report still reads the ad unit and
        // response info from the loaded ad itself.
        InterstitialAd interstitialAd2 = owner.getInterstitialAd();
        if (interstitialAd2 != null) {
            interstitialAd2.setOnPaidEventListener(adValue -> reportAdRevenue(interstitialAd, adValue));
        }
        DebugLog.log("InterstitialAdGam LoadFullAdmob: onAdLoaded " + placement);
        AdsTrackingBase adsTracking = InterstitialAdManager.getSecondaryConfig(owner);
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracking.onAdLoadedTrack(adsName.getValue(), adId, scriptName.getValue());
        // This is called on both success and failure, so the owner's showing state is reset
        // however the load ends.
        InterstitialAdManager.resetAdsShowing(owner);
        owner.getIListener().onAdLoaded(placement, adsName.getValue(), adId);
        // The ad unit ID is trimmed before logging, so " abc " is logged as "abc"; the seven pairs
        // are copied into an array for the vararg call.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim((CharSequence) adUnitId).toString().toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", scriptName.getValue()), new Pair("adName", adsName.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        DebugLog.log("InterstitialAdGam onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        AdsTrackingBase adsTracking = InterstitialAdManager.getSecondaryConfig(owner);
        AdsName adsName = AdsName.AD_MANAGER;
        adsTracking.onAdLoadFail(adsName.getValue(), adId, scriptName.getValue());
        InterstitialAdManager.resetAdsShowing(owner);
        owner.getIListener().onAdLoadFail(placement, adsName.getValue(), adId);
        // Clearing the stored ad after failure leaves the owner holding no interstitial from this
        // request.
        owner.setInterstitialAd(null);
        // Adds the error message and code to the success fields, giving nine pairs.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim((CharSequence) adUnitId).toString().toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", scriptName.getValue()), new Pair("adName", adsName.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
    }
}
