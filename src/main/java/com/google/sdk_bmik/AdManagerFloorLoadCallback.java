/*
 * Receives the result of one Ad Manager interstitial load for a single floor entry and passes it
 * on. On success it attaches a paid-event listener to the ad, wraps the ad with its floor ad unit
 * id and the floor's priority in a BaseLoadedAdsDto, hands that to the InterstitialAdManager, then
 * signals the floor callback. On failure it only logs and signals the same callback. The static
 * reportPaidEvent sends one paid event's revenue both to TrackingEventLogger and to Adjust.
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
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

import kotlin.jvm.internal.Intrinsics;
import com.google.sdk_bmik.DebugLog;
import app.ads2.AdManagerInterstitialPaidListener;
import com.google.sdk_bmik.TrackingEventLogger;

public final class AdManagerFloorLoadCallback extends AdManagerInterstitialAdLoadCallback {
    /**
     * Notified through AdLoadCallbacks after a success or a failure; the constructor sets it from
     * the FloorLoadCallback argument.
     */
    public final AdLoadListener callback;
    /**
     * Supplies the ad unit id and the priority attached to the loaded ad.
     */
    public final AdsFloorDetail floorDetail;
    /**
     * Despite its name, this receives the loaded ad itself through addLoadedAd rather than a
     * notification.
     */
    public final InterstitialAdManager listener;

    public AdManagerFloorLoadCallback(InterstitialAdManager interstitialAdManager, AdsFloorDetail adsFloorDetail, FloorLoadCallback floorLoadCallback) {
        super();
        this.listener = interstitialAdManager;
        this.floorDetail = adsFloorDetail;
        this.callback = floorLoadCallback;
    }

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd adManagerInterstitialAd) {
        Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "interstitialAd");
        // The paid listener is attached before the ad is handed to the manager, so the stored ad
        // already reports revenue.
        adManagerInterstitialAd.setOnPaidEventListener(new AdManagerInterstitialPaidListener(adManagerInterstitialAd, 2));
        DebugLog.logDebug("InterstitialAdGam : " + StatusAdsResult.LOADED);
        // The stored entry carries the floor's priority, which lets loaded ads from different
        // floors be ranked; AdPriorityComparator sorts such entries highest first.
        this.listener.addLoadedAd(new BaseLoadedAdsDto(FloorAdUnitHelper.getFloorAdUnitId(AdsName.AD_MANAGER, this.floorDetail), true, adManagerInterstitialAd, this.floorDetail.getPriority()));
        DebugLog.logWithInt("InterstitialAdGam loadAdsNext onAdLoaded add ads priority=", this.floorDetail.getPriority());
        DebugLog.logWithInt("InterstitialAdGam loadAdsNext onAdLoaded priority=", this.floorDetail.getPriority());
        // The callback runs only after addLoadedAd, so code reacting to it already finds the ad in
        // the manager.
        AdLoadCallbacks.notifyAdLoaded(this.callback);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        DebugLog.logDebug("InterstitialAdGam loadAdsNext onAdFailedToLoad priority=" + this.floorDetail.getPriority() + "," + loadAdError);
        // Nothing is stored on failure; the error reaches only the log, and the callback learns
        // only that the load failed.
        AdLoadCallbacks.notifyAdFailed(this.callback);
    }

    /**
     * Reports one paid event to both TrackingEventLogger and Adjust. Revenue is sent in currency units, so
     * 1,250,000 micros becomes 1.25.
     */
    public static final void reportPaidEvent(AdManagerInterstitialAd adManagerInterstitialAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(adManagerInterstitialAd, "$interstitialAd");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode());
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        // The micros-to-units conversion is repeated for the tracker call, so both sinks receive
        // the same amount.
        double valueMicros = ((double) adValue.getValueMicros()) / 1000000.0d;
        String currencyCode = adValue.getCurrencyCode();
        String adUnitId = adManagerInterstitialAd.getAdUnitId();
        String mediationAdapterClassName = adManagerInterstitialAd.getResponseInfo().getMediationAdapterClassName();
        // The tracker receives "unknown" here instead of null when the response names no mediation
        // adapter.
        if (mediationAdapterClassName == null) {
            mediationAdapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Ad_Manager", valueMicros, currencyCode, adUnitId, mediationAdapterClassName, AdsPlatformFormatName.INTERSTITIAL, "Interstitial");
        // Adjust is called after the internal tracker, so an exception from the tracker call skips
        // the Adjust report.
        Adjust.trackAdRevenue(adjustAdRevenue);
    }
}
