/*
 * Handles the result of loading an AdMob interstitial for the owner's backup slot and reports it.
 * On success it clears the owner's backup loading flag, stores the ad as the backup ad and
 * attaches a paid-event listener. It then reports the load to the owner's primary tracking object
 * and as an AD_LOG_TRACK event. On failure it resets backup loading through an owner helper,
 * reports the failure to the same tracker and logs the event with the error message and code. The
 * static trackPaidEvent turns a paid value into revenue and sends it to the SDK's tracker and to
 * Adjust.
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
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Arrays;

import app.ads.core.SdkApplication;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import app.ads2.InterstitialPaidListener;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdMobInterstitialCallback4 extends InterstitialAdLoadCallback {
   /**
    * Backup configuration; its unit id for the AD_MOB key goes into both tracking events.
    */
   public final BackUpAdsDto backUpDto;
   public final InterstitialAdMobController owner;
   /**
    * Start timestamp of the load, turned into the elapsed "time" value of each event.
    */
   public final long startTime;

   public AdMobInterstitialCallback4(InterstitialAdMobController owner, long startTime, BackUpAdsDto backUpDto) {
      super();
      this.owner = owner;
      this.startTime = startTime;
      this.backUpDto = backUpDto;
   }

   @Override
   public void onAdLoaded(InterstitialAd interstitialAd) {
      Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
      // Ends the owner's backup load and keeps the ad there; these fields are separate from the
      // mediation fields used by the Ad Manager callback.
      this.owner.isBackupLoading = false;
      this.owner.backupAd = interstitialAd;
      interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, 3));
      DebugLog.logDebug("InterstitialAdMob loadFullAdsWithId AD_MOB onAdLoaded");
      AdsTrackingBase tracking = this.owner.primaryAdsDto;
      AdsName adName = AdsName.AD_MOB;
      AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL;
      // The tracker gets the AD_MOB name and the default-normal script name, with an empty middle
      // argument.
      tracking.onAdLoadedTrack(adName.getValue(), "", scriptName.getValue());
      // Unlike the Ad Manager callback, a null unit id from backUpDto is passed on as null rather
      // than replaced by an empty string.
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.backUpDto.adUnitId(adName.getValue())), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", scriptName.getValue()), new Pair("adName", adName.getValue())};
      TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
   }

   @Override
   public void onAdFailedToLoad(LoadAdError loadAdError) {
      Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
      // Backup loading is reset, and the primary tracker fetched, through the owner's static
      // helpers before anything is logged.
      InterstitialAdMobController.resetBackupLoading(this.owner);
      StringBuilder message = new StringBuilder("InterstitialAdMob loadFullAdsWithId AD_MOB onAdFailedToLoad,");
      message.append(loadAdError);
      DebugLog.logDebug(message.toString());
      AdsTrackingBase tracking = InterstitialAdMobController.getPrimaryAdsDto(this.owner);
      AdsName adName = AdsName.AD_MOB;
      AdsScriptName scriptName = AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL;
      tracking.onAdLoadFail(adName.getValue(), "", scriptName.getValue());
      // Nine pairs: the seven success fields plus the SDK's error message and numeric code, with
      // adStatus LOAD_FAIL and the same fixed priority "0".
      Pair[] params = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.backUpDto.adUnitId(adName.getValue())), new Pair("adFormat", AdsType.FULL_AD.getValue()), new Pair("scriptName", scriptName.getValue()), new Pair("adName", adName.getValue())};
      TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
   }

   /**
    * Converts one paid event into revenue and reports it to the SDK's tracker with platform
    * AD_MOB, label "Admob" and format INTERSTITIAL, and then to Adjust under "admob_sdk".
    */
   public static final void trackPaidEvent(InterstitialAd interstitialAd, AdValue adValue) {
      Intrinsics.checkNotNullParameter(interstitialAd, "$interstitialAd");
      Intrinsics.checkNotNullParameter(adValue, "it");
      AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
      // Micros are divided by 1,000,000; for example, 1,200,000 micros becomes 1.2 in the given
      // currency.
      revenue.setRevenue((double) adValue.getValueMicros() / 1000000.0D, adValue.getCurrencyCode());
      AdsPlatformName platform = AdsPlatformName.AD_MOB;
      double value = (double) adValue.getValueMicros() / 1000000.0D;
      String currencyCode = adValue.getCurrencyCode();
      String adUnitId = interstitialAd.getAdUnitId();
      // A missing mediation adapter class name is reported as "unknown".
      String adapterClassName = interstitialAd.getResponseInfo().getMediationAdapterClassName();
      String adapterName = adapterClassName;
      if (adapterClassName == null) {
         adapterName = "unknown";
      }

      AdsPlatformFormatName format = AdsPlatformFormatName.INTERSTITIAL;
      TrackingEventLogger.trackAdRevenue(platform, "Admob", value, currencyCode, adUnitId, adapterName, format, "Interstitial");
      Adjust.trackAdRevenue(revenue);
   }
}
