/*
 * Load callback for one AdMob interstitial floor. On success it attaches a paid-event listener to
 * the ad, stores the ad in the InterstitialAdMobController together with the floor's ad unit id
 * and priority, and then signals the floor's AdLoadListener. On failure it logs the error and
 * signals failure without storing anything. trackPaidEvent converts the ad's micro-unit value and
 * reports it to both TrackingEventLogger and Adjust.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName;
import com.meltato.android.sdk.model.dto.AdsPlatformName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import app.ads2.InterstitialPaidListener;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdMobInterstitialLoadCallback2 extends InterstitialAdLoadCallback {
    public final AdLoadListener callback;
    public final InterstitialAdMobController adsLoader;
    public final AdsFloorDetail floorDetail;

    public AdMobInterstitialLoadCallback2(InterstitialAdMobController adMobInterstitialAdsController, AdsFloorDetail adsFloorDetail, AdLoadListener floorLoadCallback) {
        super();
        this.adsLoader = adMobInterstitialAdsController;
        this.floorDetail = adsFloorDetail;
        this.callback = floorLoadCallback;
    }

    /**
     * The ad is added to the controller before the listener is notified, so code reacting to the
     * notification can already find the stored ad.
     */
    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        // The paid-event listener is installed before the ad is stored, so paid events raised once
        // the ad is shown reach a listener.
        interstitialAd.setOnPaidEventListener(new InterstitialPaidListener(interstitialAd, 2));
        DebugLog.logDebug("InterstitialAdMob : " + StatusAdsResult.LOADED);
        // The stored record holds the ad unit id that FloorAdUnitHelper derives from AD_MOB and
        // this floor, the flag true, the ad itself and the floor's priority.
        this.adsLoader.addLoadedAd(new BaseLoadedAdsDto(FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MOB, this.floorDetail), true, interstitialAd, this.floorDetail.getPriority()));
        DebugLog.logWithInt("InterstitialAdMob loadAdsNext onAdLoaded add ads priority=", this.floorDetail.getPriority());
        DebugLog.logWithInt("InterstitialAdMob loadAdsNext onAdLoaded priority=", this.floorDetail.getPriority());
        AdLoadCallbacks.notifyAdLoaded(this.callback);
    }

    /**
     * On failure the priority and the AdMob error are logged and the failure is passed on; the
     * controller receives nothing for this floor.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        DebugLog.logDebug("InterstitialAdMob loadAdsNext onAdFailedToLoad priority=" + this.floorDetail.getPriority() + "," + loadAdError);
        AdLoadCallbacks.notifyAdFailed(this.callback);
    }

    // Reports the paid value of a loaded interstitial to Adjust and the SDK's revenue tracking.
    public static final void trackPaidEvent(InterstitialAd $interstitialAd, AdValue it) {
        Intrinsics.checkNotNullParameter($interstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(it, "it");
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        // AdValue reports amounts in micro units, so dividing by 1E06 turns 2,500,000 micros into
        // 2.5 in the AdValue's currency.
        revenue.setRevenue(it.getValueMicros() / 1E06, it.getCurrencyCode());
        AdsPlatformName platformName = AdsPlatformName.AD_MOB;
        double value = it.getValueMicros() / 1E06;
        String currencyCode = it.getCurrencyCode();
        String adUnitId = $interstitialAd.getAdUnitId();
        // When no mediation adapter class name is reported, the revenue event records "unknown"
        // instead.
        String mediationAdapterClassName = $interstitialAd.getResponseInfo().getMediationAdapterClassName();
        TrackingEventLogger.trackAdRevenue(platformName, "Admob", value, currencyCode, adUnitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust receives the revenue only after the SDK's own revenue event has been logged.
        Adjust.trackAdRevenue(revenue);
    }
}
