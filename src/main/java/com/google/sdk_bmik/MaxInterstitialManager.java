/*
 * Loads AppLovin MAX interstitials and reports their revenue. loadInterstitial reuses a held ad
 * that is ready, otherwise creates a new MaxInterstitialAd, wires a revenue listener and an
 * InterstitialMaxListener, attaches any stored Amazon bid response or error as a local extra, and
 * starts the load. Each paid impression goes through trackRevenue to Adjust and two
 * TrackingEventLogger calls.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.StatusAdsResult;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.sdk_bmik.TrackingEventLogger;

public final class MaxInterstitialManager {
  public static MaxInterstitialManager instance;
  public final Pair defaultPair = new Pair<>("unknown", "unknown");
  /**
   * The one held ad; each fresh load replaces it, so this field always refers to the latest
   * request.
   */
  public MaxInterstitialAd interstitialAd;

  public final Pair getDefaultPair() {
    return this.defaultPair;
  }

  public final void loadInterstitial(Activity activity, String param, String adUnitId,
                                     String trackingScreen, AdsScriptName scriptName,
                                     MaxInterstitialCallback listener) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(param, "param");
    Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    Intrinsics.checkNotNullParameter(scriptName, "scriptName");
    Intrinsics.checkNotNullParameter(listener, "listener");

    try {
      MaxInterstitialAd currentAd = this.interstitialAd;
      // A held ad that is already ready is reported as loaded straight away, with no start-load
      // tracking and no new request.
      if (currentAd != null && currentAd.isReady()) {
        MaxInterstitialAd readyAd = this.interstitialAd;
        if (readyAd != null && readyAd.isReady()) {
          listener.onAdLoaded(param, AdsName.AD_MAX.getValue(), trackingScreen);
        } else {
          listener.onAdLoadFailed(param, AdsName.AD_MAX.getValue(), trackingScreen);
        }
        return;
      }

      // Start-load tracking is sent only when a new request is about to be made.
      TrackingEventLogger.trackAction(ActionAdsName.FULL, StatusAdsResult.START_LOAD, trackingScreen,
          ActionWithAds.LOAD_ADS, AdsName.AD_MAX.getValue(), scriptName.getValue());
      String adUnitIdProcessed = null;
      if (adUnitId != null) {
        // Surrounding whitespace is trimmed for the ad itself, but the untrimmed id is what
        // trackRevenue later reports; a null id stays null.
        adUnitIdProcessed = StringsKt.trim(adUnitId).toString();
      }

      MaxInterstitialAd newAd = new MaxInterstitialAd(adUnitIdProcessed, activity);
      this.interstitialAd = newAd;
      newAd.setRevenueListener(paidAd -> trackRevenue(adUnitId, paidAd));
      // Passed to InterstitialMaxListener as the request's start time in milliseconds.
      long startTime = System.currentTimeMillis();
      MaxInterstitialAd ad = this.interstitialAd;

      if (ad != null) {
        ad.setListener(new InterstitialMaxListener(param, listener, trackingScreen, scriptName,
            startTime, adUnitId, this));
      }

      DebugLog.logDebug("InterstitialMax loadMAXIntertial: start load full ads");
      Intrinsics.checkNotNullParameter(AdsName.AD_MAX.getValue(), "typeAds");

      try {
        // A stored Amazon bid response takes precedence; the stored error is attached only when no
        // response exists. Both are set before loadAd below so they go with this request.
        DTBAdResponse bidInfo = MediationConfigHolder.getAmazonAdResponse();
        if (bidInfo != null) {
          MaxInterstitialAd bidAd = this.interstitialAd;
          if (bidAd != null) {
            bidAd.setLocalExtraParameter("amazon_ad_response", bidInfo);
          }
        } else {
          AdError adError = MediationConfigHolder.lastError;
          if (adError != null) {
            MaxInterstitialAd errorAd = this.interstitialAd;
            if (errorAd != null) {
              errorAd.setLocalExtraParameter("amazon_ad_error", adError);
            }
          }
        }
      } catch (Throwable e) {
        // Any failure while reading or attaching Amazon data is swallowed, and the load still goes
        // ahead.
        kotlin.ResultKt.createFailure(e);
      }

      ad = this.interstitialAd;
      if (ad != null) {
        ad.loadAd();
      }

    } catch (Exception e) {
      // Any Exception during setup or the load call is reported as a load failure instead of
      // propagating.
      listener.onAdLoadFailed(param, AdsName.AD_MAX.getValue(), trackingScreen);
    }
  }

  /**
   * Reports one paid MAX ad three ways: an Adjust revenue event in USD with network, unit and
   * placement; logAdRevenue with the ad's own unit id, format label and network; and
   * trackAdRevenue with the unit id passed in, which can differ from the ad's, using unknown for a
   * null network name.
   */
  public static final void trackRevenue(String adUnitId, MaxAd ad) {
    Intrinsics.checkNotNullParameter(ad, "it");
    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
    adjustAdRevenue.setRevenue(ad.getRevenue(), "USD");
    adjustAdRevenue.setAdRevenueNetwork(ad.getNetworkName());
    adjustAdRevenue.setAdRevenueUnit(ad.getAdUnitId());
    adjustAdRevenue.setAdRevenuePlacement(ad.getPlacement());
    Adjust.trackAdRevenue(adjustAdRevenue);

    String adUnitId2 = ad.getAdUnitId();
    Intrinsics.checkNotNullExpressionValue(adUnitId2, "it.adUnitId");
    String label = ad.getFormat().getLabel();
    Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
    String networkName = ad.getNetworkName();
    Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
    TrackingEventLogger.logAdRevenue(adUnitId2, label, networkName, ad.getRevenue());

    double revenue = ad.getRevenue();
    String networkName2 = ad.getNetworkName();
    TrackingEventLogger.trackAdRevenue(AdsPlatformName.AD_MAX, "Applovin", revenue, "USD", adUnitId,
        networkName2 == null ? "unknown" : networkName2,
        AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
  }


}
