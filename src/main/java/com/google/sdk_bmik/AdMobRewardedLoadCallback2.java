/*
 * Handles the result of loading an AdMob rewarded ad that the RewardedManager keeps as its backup
 * ad. On failure it clears the manager's backup slot, logs the error, and records a LOAD_FAIL
 * action plus a custom ad-log event carrying the elapsed time and the error. On success it stores
 * the ad in the manager, reads it back, attaches a paid-event listener and a full-screen content
 * callback to it, and records a LOADED action and ad-log event. Elapsed time in both events is
 * measured from the startTime given to the constructor.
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
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.meltato.android.sdk.model.dto.TrackingEventName;
import com.meltato.android.sdk.utils.IkmSdkUtils;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.ads2.RewardedPaidListener;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import app.ads.core.SdkApplication;
import com.google.sdk_bmik.TrackingEventLogger;

import java.util.Arrays;

public final class AdMobRewardedLoadCallback2 extends RewardedAdLoadCallback {
    public final RewardedManager manager;
    public final String placementName;
    public final RewardedAdsListener listener;
    public final String screenName;
    public final AdsScriptName scriptName;
    public final long startTime;
    public final String adUnitId;

    // Reports the revenue of a paid event to Adjust and to the SDK tracker.
    public static final void reportAdMobPaidEvent(final RewardedAd rewardedAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(rewardedAd, "$ad");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(Double.valueOf(((double) adValue.getValueMicros()) / 1000000.0d), adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MOB;
        // The adapter class name can be null, so the tracker receives "unknown" in that case.
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Admob", ((double) adValue.getValueMicros()) / 1000000.0d, adValue.getCurrencyCode(), rewardedAd.getAdUnitId(), mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Clears the backup slot so the manager holds no ad from an earlier successful load after
        // this one fails.
        this.manager.setAdmobBackupAd(null);
        DebugLog.logDebug("RewardedManager admob Mediation " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        RewardedAdsListener rewardedAdsListener = this.listener;
        if (rewardedAdsListener != null) {
            rewardedAdsListener.onEventShow(this.placementName, AdsName.AD_MOB.getValue(), this.screenName);
        }
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, this.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());

        Pair[] dasMap;
        // All nine pairs are passed to the logger; the scriptName entry is always
        // REWARDED_ADMOB_MEDIATION, not this.scriptName, while trackAction uses this.scriptName.
        dasMap = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(dasMap, 9));
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "ad");
        DebugLog.logDebug("RewardedManager admob Mediation onAdLoaded");
        // The ad is stored first; the listeners below are attached to whatever the manager
        // returns, and each step is skipped if the getter gives null.
        this.manager.setAdmobBackupAd(rewardedAd);
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedAd rewardedAd2 = this.manager.getAdmobBackupAd();
        if (rewardedAd2 != null) {
            rewardedAd2.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 1));
        }
        RewardedManager rewardedHolder = this.manager;
        RewardedAd rewardedAd3 = rewardedHolder.getAdmobBackupAd();
        if (rewardedAd3 != null) {
            // The content callback gets the manager, script name, listener and placement so that
            // show-time events can be tied back to this load.
            rewardedAd3.setFullScreenContentCallback(new RewardedAdCallback3(rewardedHolder, this.scriptName, this.listener, this.placementName));
        }
        Pair[] dasMap;

        // Seven pairs, without message and errorCode; copyOf(dasMap, 7) passes all of them.
        dasMap = new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_MEDIATION.getValue()), new Pair("adName", AdsName.AD_MOB.getValue())};
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), Arrays.copyOf(dasMap, 7));
    }

    /**
     * The screen name is fixed to "default_screen" and the listener is set to null, so every
     * instance made here reports with these values.
     */
    public AdMobRewardedLoadCallback2(RewardedManager rewardedManager, AdsScriptName scriptName, long startTime, String adUnitId, String placementName) {
        this.manager = rewardedManager;
        this.screenName = "default_screen";
        this.scriptName = scriptName;
        this.startTime = startTime;
        this.adUnitId = adUnitId;
        this.listener = null;
        this.placementName = placementName;
    }
}
