/*
 * Loads AppLovin MAX rewarded ads and reports their revenue. loadRewardedAd replaces the held
 * rewarded ad with the MAX instance for the given unit id and attaches a revenue listener and a
 * tracking listener. It then adds a cached Amazon bid response, or the last Amazon error, as local
 * extra parameters before requesting the ad. isAdReady reads the held ad, so it reflects the
 * latest load call. Revenue goes to Adjust and to the SDK's own tracker, always in USD.
 */
package com.google.sdk_bmik;

import android.app.Activity;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.DTBAdResponse;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

public final class RewardedAdManager {
   public static RewardedAdManager instance;
   public MaxRewardedAd rewardedAd;

   public final boolean isAdReady() {
      MaxRewardedAd ad = this.rewardedAd;
      // Returns false when no load has been started yet.
      return ad != null ? ad.isReady() : false;
   }

   public final void loadRewardedAd(Activity activity, String screen, String idAds, String trackingScreen, AdsEventListener listener) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(screen, "screen");
      Intrinsics.checkNotNullParameter(idAds, "idAds");
      Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
      Intrinsics.checkNotNullParameter(listener, "listener");
      MaxRewardedAd ad = MaxRewardedAd.getInstance(idAds, activity);
      // Any previously held ad reference is overwritten, so the listeners below apply to the
      // instance MAX returns for this unit id.
      this.rewardedAd = ad;
      if (ad != null) {
         ad.setRevenueListener(paidAd -> onAdRevenuePaid(idAds, paidAd));
      }

      long startTime = System.currentTimeMillis();
      ad = this.rewardedAd;
      if (ad != null) {
         // The start time, screen names and unit id are handed to the tracking listener with the
         // caller's listener.
         ad.setListener(new MaxRewardedTrackingListener(listener, screen, trackingScreen, startTime, idAds));
      }

      try {
         DTBAdResponse response;
         // A cached Amazon bid is reused only while it is younger than four minutes.
         if (MediationConfigHolder.cachedResponse != null) {
            long now = System.currentTimeMillis();
            Pair cached = MediationConfigHolder.cachedResponse;
            // A missing pair counts as time 0 and is treated as stale. Example: a bid cached at
            // 100,000 ms and read at 300,000 ms is 200,000 ms old and reused; read at 400,000 ms
            // it is 300,000 ms old, so the cache is cleared.
            if (now - (cached != null ? ((Number) cached.getFirst()).longValue() : 0L) < 240000L) {
               Pair latest = MediationConfigHolder.cachedResponse;
               if (latest != null) {
                  response = (DTBAdResponse) latest.getSecond();
               } else {
                  response = null;
               }
            } else {
               // A stale or absent bid clears the shared cache, so later loads do not see it
               // either.
               MediationConfigHolder.clearCache();
               response = null;
            }
         } else {
            MediationConfigHolder.clearCache();
            response = null;
         }

         if (response != null) {
            MaxRewardedAd currentAd = this.rewardedAd;
            if (currentAd != null) {
               currentAd.setLocalExtraParameter("amazon_ad_response", response);
            }
         } else {
            // The error is attached only when no usable bid was found, so a bid always takes
            // precedence.
            AdError lastError = MediationConfigHolder.lastError;
            if (lastError != null) {
               MaxRewardedAd currentAd = this.rewardedAd;
               if (currentAd != null) {
                  currentAd.setLocalExtraParameter("amazon_ad_error", lastError);
               }
            }
         }
      } catch (Throwable e) {
         // Any throwable while handling the Amazon data is logged and swallowed, so the MAX load
         // below still runs.
         TrackingEventLogger.logException(e);
      }

      MaxRewardedAd currentAd = this.rewardedAd;
      if (currentAd != null) {
         currentAd.loadAd();
      }

   }

   /**
    * MAX revenue is always reported as USD. Adjust gets the network, unit and placement. The
    * tracker gets the unit id, format label, network and amount. trackAdRevenue uses the idAds
    * captured at load time rather than the ad's own unit id.
    */
   public static final void onAdRevenuePaid(String idAds, MaxAd ad) {
      Intrinsics.checkNotNullParameter(idAds, "$idAds");
      Intrinsics.checkNotNullParameter(ad, "it");
      AdjustAdRevenue revenue = new AdjustAdRevenue("applovin_max_sdk");
      revenue.setRevenue(ad.getRevenue(), "USD");
      revenue.setAdRevenueNetwork(ad.getNetworkName());
      revenue.setAdRevenueUnit(ad.getAdUnitId());
      revenue.setAdRevenuePlacement(ad.getPlacement());
      Adjust.trackAdRevenue(revenue);
      String adUnitId = ad.getAdUnitId();
      Intrinsics.checkNotNullExpressionValue(adUnitId, "it.adUnitId");
      String label = ad.getFormat().getLabel();
      Intrinsics.checkNotNullExpressionValue(label, "it.format.label");
      String networkName = ad.getNetworkName();
      Intrinsics.checkNotNullExpressionValue(networkName, "it.networkName");
      TrackingEventLogger.logAdRevenue(adUnitId, label, networkName, ad.getRevenue());
      AdsPlatformName platform = AdsPlatformName.AD_MAX;
      double value = ad.getRevenue();
      String network = ad.getNetworkName();
      String networkOrUnknown = network;
      // A null network name becomes "unknown" for trackAdRevenue only; the earlier calls receive
      // the raw value.
      if (network == null) {
         networkOrUnknown = "unknown";
      }

      AdsPlatformFormatName format = AdsPlatformFormatName.REWARDED_VIDEO;
      TrackingEventLogger.trackAdRevenue(platform, "Applovin", value, "USD", idAds, networkOrUnknown, format, "Rewarded_Video");
   }
}
