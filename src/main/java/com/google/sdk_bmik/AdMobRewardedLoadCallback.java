/*
 * Handles the result of one AdMob rewarded-ad load for a RewardedManager. On success it records a
 * LOADED action and notifies either the fallback listener (backup load) or the manager's main
 * callback. It then stores the ad on the manager, attaches revenue reporting and full-screen
 * callbacks, and logs an ad-log event with the elapsed load time. On failure, a primary load asks
 * the manager to load the backup rewarded ad, while a backup load only notifies the fallback
 * listener. The same action and ad-log tracking then follow, with the error message and code
 * added.
 */
package com.google.sdk_bmik;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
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
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import listener.AdsShowCallback;
import com.google.sdk_bmik.DebugLog;
import kotlin.Pair;
import app.ads.core.SdkApplication;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.Arrays;

public final class AdMobRewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedManager manager;
    /**
     * True when this load is the backup attempt; it selects which listener is notified and whether
     * a failure starts another load.
     */
    public final boolean backup;
    public final String placementKey;
    public final String adPlacement;
    public final AdsScriptName scriptName;
    /**
     * Load start timestamp; both result handlers pass it to IkmSdkUtils.getElapsedTime to fill the
     * time parameter.
     */
    public final long startTime;
    public final String adUnitId;
    public AdsShowCallback callback;

    public AdMobRewardedLoadCallback(RewardedManager manager, boolean backup, String placementKey, String adPlacement, AdsShowCallback callback, AdsScriptName scriptName, long startTime, String adUnitId) {
        super();
        this.manager = manager;
        this.backup = backup;
        this.placementKey = placementKey;
        this.adPlacement = adPlacement;
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
    }

    /**
     * Reports one paid event to Adjust and to TrackingEventLogger as AdMob rewarded-video revenue.
     * AdValue gives revenue in micros, so dividing by 1,000,000 turns 2,500,000 micros into 2.5
     * units of the currency code.
     */
    public static final void reportAdRevenue(RewardedAd rewardedAd, AdValue it) {
        AdjustAdRevenue revenue = new AdjustAdRevenue("admob_sdk");
        revenue.setRevenue(((double) it.getValueMicros()) / 1000000.0d, it.getCurrencyCode());
        Adjust.trackAdRevenue(revenue);
        double d = ((double) it.getValueMicros()) / 1000000.0d;
        String currencyCode = it.getCurrencyCode();
        AdsPlatformName name = AdsPlatformName.AD_MOB;
        String adUnitId = rewardedAd.getAdUnitId();
        String adapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        // The mediation adapter class name can be null, so it is replaced with "unknown" before
        // tracking.
        if (adapterClassName == null) {
            adapterClassName = "unknown";
        }
        TrackingEventLogger.trackAdRevenue(name, "Admob", d, currencyCode, adUnitId, adapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        DebugLog.log("RewardedManager admob normal onAdLoaded");
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, adPlacement, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
        if (backup) {
            AdMobTrackingCallback callback = manager.getFallbackListener();
            if (callback != null) {
                callback.onEventStart(placementKey, AdsName.AD_MOB.getValue(), adPlacement);
            }
        } else {
            manager.getCallback().onEventStart(placementKey, AdsName.AD_MOB.getValue(), adPlacement);
        }
        // The ad must be stored before the next read, because the full-screen callback is attached
        // to whatever getAdmobNormalAd returns.
        manager.setAdmobNormalAd(rewardedAd);
        rewardedAd.setOnPaidEventListener(adValue -> reportAdRevenue(rewardedAd, adValue));
        RewardedAd ad = manager.getAdmobNormalAd();
        if (ad != null) {
            ad.setFullScreenContentCallback(new RewardedAdCallback2(manager, scriptName, placementKey));
        }
        // Builds the seven pairs of the ad-log event; priority is fixed at "0" and scriptName is
        // always REWARDED_ADMOB_NORMAL, whatever the scriptName field passed to trackAction.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 7));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        DebugLog.log("RewardedManager onAdFailedToLoad: " + adError.getMessage());
        if (backup) {
            AdMobTrackingCallback callback = manager.getFallbackListener();
            if (callback != null) {
                callback.onEventFail(placementKey, AdsName.AD_MOB.getValue(), adPlacement);
            }
        } else {
            // A failed primary load starts the backup rewarded load with no show callback; a
            // failed backup load does not chain further.
            manager.loadBackupRewarded(placementKey, adPlacement, (AdsShowCallback) null);
        }
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, adPlacement, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
        // Same fields as the success event plus the error message and code, giving nine pairs.
        Pair[] params = {new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", adError.getMessage()), new Pair("errorCode", String.valueOf(adError.getCode())), new Pair("adUnitId", adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_NORMAL.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(params, 9));
    }
}
