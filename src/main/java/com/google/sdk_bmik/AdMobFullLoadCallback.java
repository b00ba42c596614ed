/*
 * Handles the outcome of an AdMob interstitial load started by InterstitialAdMobController and
 * records it in several places. On success the ad is stored on the controller and given a
 * paid-event listener. The backup-ads tracking object records the load, the controller's loading
 * state is reset, and its listener is notified. An AD_LOG_TRACK event is then sent with the
 * elapsed time, ad unit and script name. On failure the same kinds of steps run with failure
 * variants, the controller's stored ad is cleared, and the event also carries the error message
 * and code.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import kotlin.Pair;
import app.ads2.InterstitialPaidListener;
import app.ads.core.SdkApplication;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdMobFullLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Used only in log text and in the controller listener's notifications.
     */
    public final String adId;
    public final String adUnitId;
    public final InterstitialAdMobController manager;
    public final AdsScriptName scriptName;
    /**
     * Start time of the load, passed to IkmSdkUtils.k to produce the reported "time" value.
     */
    public final long startTime;
    /**
     * Screen name sent with the backup tracking calls and the listener notifications.
     */
    public final String trackingScreen;

    public AdMobFullLoadCallback(InterstitialAdMobController interstitialAdMobLoader, String adId, String trackingScreen, AdsScriptName adsScriptName, long startTime, String adUnitId) {
        super();
        this.manager = interstitialAdMobLoader;
        this.adId = adId;
        this.trackingScreen = trackingScreen;
        this.scriptName = adsScriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The ad is read back from the controller after it is stored, and the paid listener is
        // attached only if that read returns non-null; the listener wraps the ad received here.
        this.manager.setFullAd(interstitialAd);
        InterstitialAd fullAd = this.manager.getFullAd();
        if (fullAd != null) {
            fullAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, 1));
        }
        DebugLog.log("InterstitialAdMob LoadFullAdmob: onAdLoaded " + this.adId);
        InterstitialAdMobController.getBackupAdsDto(this.manager).onAdLoadedTrack(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        // resetFullLoading runs in both the success path and the failure path, so a change to one
        // path should be mirrored in the other.
        InterstitialAdMobController.resetFullLoading(this.manager);
        this.manager.getIListener().logAdEvent(this.adId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        // Priority is always sent as the fixed string "0" here. The ad unit id is trimmed of
        // surrounding whitespace before sending, and the extra toString calls leave the value
        // unchanged.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", StringsKt.trim((CharSequence) this.adUnitId).toString().toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MOB.getValue()));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        DebugLog.logDebug("InterstitialAdMob onAdFailedToLoad: Admob " + loadAdError.getMessage() + "\n" + loadAdError);
        InterstitialAdMobController.getBackupAdsDto(this.manager).onAdLoadFail(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        InterstitialAdMobController.resetFullLoading(this.manager);
        this.manager.getIListener().logAdClicked(this.adId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        // Clearing the ad means getFullAd returns null after a failed load, even if an earlier ad
        // was stored.
        this.manager.setFullAd((InterstitialAd) null);
        // Compared with the success event, adStatus is LOAD_FAIL, and message and errorCode pairs
        // are added; the other fields are built the same way.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.k(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", StringsKt.trim((CharSequence) this.adUnitId).toString().toString()), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", this.scriptName.getValue()), new Pair("adName", AdsName.AD_MOB.getValue()));
    }

    /**
     * Reports one paid event to both TrackingEventLogger and Adjust in currency units, so 1,250,000 micros
     * becomes 1.25. A null adapter name becomes "unknown".
     */
    public static final void reportPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        // The Adjust revenue source uses the same "admob_sdk" label as the Ad Manager callback.
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = interstitialAd.getAdUnitId();
        String mediationAdapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        // Reported with platform AD_MOB and the network label "Admob", where the Ad Manager
        // callback uses AD_MANAGER and "Ad_Manager".
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Admob", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
