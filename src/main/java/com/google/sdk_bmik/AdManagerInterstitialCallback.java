/*
 * Handles the result of loading an Ad Manager interstitial on the owner's mediation path and
 * reports it. On success it clears the owner's mediation loading flag and stores the ad on the
 * owner. It then attaches a paid-event listener, logs an AD_LOG_TRACK event and notifies the
 * owner's mediation tracker. On failure it resets loading through an owner helper, notifies the
 * same tracker and logs the event with the error message and code. The static trackPaidEvent turns
 * a paid value into revenue and sends it to the SDK's tracker and to Adjust.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import java.util.Arrays;

import app.ads.core.SdkApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.ads2.AdManagerInterstitialPaidListener;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdManagerInterstitialCallback extends AdManagerInterstitialAdLoadCallback {
   public final SdkMediationDetail mediationDetail;
   public final InterstitialAdManager owner;
   /**
    * Start timestamp of the load; both callbacks report IkmSdkUtils.getElapsedTime of it as the
    * "time" parameter.
    */
   public final long startTime;

   public AdManagerInterstitialCallback(InterstitialAdManager owner, long startTime, SdkMediationDetail mediationDetail) {
      super();
      this.owner = owner;
      this.startTime = startTime;
      this.mediationDetail = mediationDetail;
   }

   @Override
   public void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
      // Marks the owner's mediation load as finished and keeps the loaded ad on the owner, since
      // these fields live on the owner rather than in this callback.
      this.owner.isMediationLoading = false;
      this.owner.mediationAd = interstitialAd;
      interstitialAd.setOnPaidEventListener(new AdManagerInterstitialPaidListener(interstitialAd, 4));
      AdsName adName = AdsName.AD_MANAGER;
      // A unit id that is missing for the AD_MANAGER key is reported as an empty string instead of
      // null.
      String unitId = this.mediationDetail.adUnitId(adName.getValue());
      String adUnitId = unitId;
      if (unitId == null) {
         adUnitId = "";
      }

      // Seven pairs with priority fixed at "0" and adStatus LOADED; scriptName is the AdMob
      // mediation script even though adName is AD_MANAGER.
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new Pair("adName", adName.getValue())};
      // The array is copied at its full length of 7 and passed as the key/value varargs of the
      // custom event.
      TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
      DebugLog.logDebug("InterstitialAdGam loadInterAdsMediation onAdLoaded");
      // On this path the tracker gets empty strings for all three arguments, unlike the AdMob
      // backup callback, which passes the ad name and script name.
      this.owner.mediationConfig.onAdLoadedTrack("", "", "");
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
      // Loading state is reset through the owner's static helper, and the tracker is then fetched
      // through another helper, before any event is logged.
      InterstitialAdManager.resetMediationLoading(this.owner);
      StringBuilder message = new StringBuilder("InterstitialAdGam loadInterAdsMediation onAdFailedToLoad,");
      message.append(loadAdError);
      DebugLog.logDebug(message.toString());
      InterstitialAdManager.getMediationConfig(this.owner).onAdLoadFail("", "", "");
      AdsName adName = AdsName.AD_MANAGER;
      String unitId = mediationDetail.adUnitId(adName.getValue());
      String adUnitId = unitId;
      if (unitId == null) {
         adUnitId = "";
      }

      // Nine pairs: the seven fields of the success event plus the SDK's error message and numeric
      // code, with adStatus set to LOAD_FAIL; the copy keeps all 9.
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", AdsScriptName.INTERSTITIAL_ADMOB_MEDIATION.getValue()), new Pair("adName", adName.getValue())};
      TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
   }

   /**
    * Converts one paid event into revenue and reports it twice: to the SDK's tracker with platform
    * AD_MANAGER, label "Ad_Manager" and format INTERSTITIAL, and to Adjust under the "admob_sdk"
    * source.
    */
   public static final void trackPaidEvent(AdManagerInterstitialAd interstitialAd, AdValue adValue) {
      Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
      Intrinsics.checkNotNullParameter(adValue, "it");
      AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
      // The value arrives in micros, so dividing by 1,000,000 gives currency units; for example,
      // 2,500 micros becomes 0.0025.
      revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode());
      AdsPlatformName platform = AdsPlatformName.AD_MANAGER;
      double value = (double) adValue.getValueMicros() / 1000000.0D;
      String currencyCode = adValue.getCurrencyCode();
      String adUnitId = interstitialAd.getAdUnitId();
      // When the response names no mediation adapter class, the tracker gets "unknown" instead of
      // null.
      String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
      String adapterName = adapterClassName;
      if (adapterClassName == null) {
         adapterName = "unknown";
      }

      AdsPlatformFormatName format = AdsPlatformFormatName.INTERSTITIAL;
      TrackingEventLogger.trackAdRevenue(platform, "Ad_Manager", value, currencyCode, adUnitId, adapterName, format, "Interstitial");
      // Adjust is called after the internal tracker, and both calls use the same converted amount
      // and currency code.
      Adjust.trackAdRevenue(revenue);
   }
}
