/*
 * Handles the load result of a backup AdMob rewarded ad for a RewardedManager. On success it
 * stores the ad in the manager, attaches a paid-event listener and a full-screen content callback,
 * and logs load tracking events. On failure it clears the stored ad, notifies the fallback
 * listener if one is set, and logs a failure event with the error code and message. onPaidEvent
 * converts revenue from micros and reports it both to Adjust and to the SDK's revenue tracker.
 */
package com.google.sdk_bmik;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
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
import com.google.sdk_bmik.DebugLog;
import com.google.sdk_bmik.TrackingEventLogger;
import app.ads2.RewardedPaidListener;
import app.ads.core.SdkApplication;

public final class BackupRewardedAdCallback extends RewardedAdLoadCallback {
    public final String adUnitId;
    public final AdsListener2 fallbackListener;
    public final RewardedManager manager;
    public final String placement;
    public final String screenName;
    public final AdsScriptName scriptName;
    public final long startTime;


    /**
     * j is the load start time, later passed to IkmSdkUtils.getElapsedTime to report how long the
     * load took. str is the ad unit id and str2 is the placement. The screen name is fixed to
     * "default_screen".
     */
    public BackupRewardedAdCallback(RewardedManager manager, AdsScriptName adsScriptName, long j, String str, String str2) {
        this.manager = manager;
        this.screenName = "default_screen";
        this.scriptName = adsScriptName;
        this.startTime = j;
        this.adUnitId = str;
        this.fallbackListener = null;
        this.placement = str2;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        Intrinsics.checkNotNullParameter(rewardedAd, "p0");
        DebugLog.log("RewardedManager admob default onAdLoaded");
        // The ad must be stored first, because both listeners below are attached to whatever
        // getAdmobDefaultAd returns, not directly to the parameter.
        this.manager.setAdmobDefaultAd(rewardedAd);
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOADED, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedAd rewardedAd2 = this.manager.getAdmobDefaultAd();
        if (rewardedAd2 != null) {
            rewardedAd2.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 0));
        }
        RewardedAd rewardedAd3 = this.manager.getAdmobDefaultAd();
        if (rewardedAd3 != null) {
            rewardedAd3.setFullScreenContentCallback(new RewardedAdCallback(this.manager, this.scriptName, this.fallbackListener, this.placement));
        }
        // This event always reports priority "0" and the REWARDED_ADMOB_BACKUP script name,
        // whatever scriptName was passed to the trackAction call above.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOADED.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new Pair("adName", AdsName.AD_MOB.getValue()));
    }

    /**
     * Divides the value in micros by 1,000,000, so 25,000 micros becomes 0.025 in the given
     * currency. The same revenue goes to Adjust under the source "admob_sdk" and to
     * trackAdRevenue. A null mediation adapter class name is reported as "unknown".
     */
    public static final void onPaidEvent(RewardedAd rewardedAd, AdValue adValue) {
        Intrinsics.checkNotNullParameter(rewardedAd, "$p0");
        Intrinsics.checkNotNullParameter(adValue, "it");
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / ((double) 1000000), adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        double revenue = ((double) adValue.getValueMicros()) / ((double) 1000000);
        String currencyCode = adValue.getCurrencyCode();
        String unitId = rewardedAd.getAdUnitId();
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        TrackingEventLogger.trackAdRevenue(AdsPlatformName.AD_MOB, "Admob", revenue, currencyCode, unitId, mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName, AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        // Clearing the stored ad leaves the manager holding no ad after a failed load.
        this.manager.setAdmobDefaultAd(null);
        DebugLog.log("RewardedManager admob backup " + SDKErrorCode.LOAD_ADS_ERROR + " " + loadAdError);
        AdsListener2 adsListener2 = this.fallbackListener;
        if (adsListener2 != null) {
            adsListener2.onEventFail(this.placement, AdsName.AD_MOB.getValue(), this.screenName);
        }
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.LOAD_FAIL, this.screenName, ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        // The failure event adds the error message and the numeric error code, as a string, to the
        // fields of the success event.
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", StatusAdsResult.LOAD_FAIL.getValue()), new Pair("message", loadAdError.getMessage()), new Pair("errorCode", String.valueOf(loadAdError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMOB_BACKUP.getValue()), new Pair("adName", AdsName.AD_MOB.getValue()));
    }
}
