/*
 * Handles the result of loading a rewarded ad through the ad manager for a RewardedManager. On
 * load it logs the event and tells either the manager's fallback listener or its main callback
 * that the event started. It then stores the ad in the manager, attaches a paid-event listener and
 * a full-screen callback, and sends an AD_LOG_TRACK event. On failure it clears the stored ad,
 * then either starts a backup rewarded load or reports the failure to the fallback listener, and
 * logs it; the static trackRewardedRevenue turns a paid event into revenue reports.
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

import com.google.sdk_bmik.TrackingEventLogger;
import app.ads.core.SdkApplication;
import listener.AdsShowCallback;
import kotlin.Pair;
import app.ads2.RewardedPaidListener;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedManager adManager;
    /**
     * Chooses the notification path. True sends the start and the failure to the fallback
     * listener; false sends the start to getCallback() and answers a failure with a backup load.
     */
    public final boolean useSecondaryListener;
    public final String placement;
    public final String screenName;
    /**
     * Used in trackAction and for the full-screen callback; the AD_LOG_TRACK events always report
     * REWARDED_ADMANAGER_NORMAL instead.
     */
    public final AdsScriptName scriptName;
    public final long startTime;
    /**
     * Logged as given, without trimming.
     */
    public final String adUnitId;

    public RewardedLoadCallback(RewardedManager rewardedAdManager, boolean z10, String str, String str2, AdsScriptName adsScriptName, long j6, String str3) {
        this.adManager = rewardedAdManager;
        this.useSecondaryListener = z10;
        this.placement = str;
        this.screenName = str2;
        this.scriptName = adsScriptName;
        this.startTime = j6;
        this.adUnitId = str3;
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdLoaded(RewardedAd rewardedAd) {
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOADED;
        TrackingEventLogger.trackAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        if (this.useSecondaryListener) {
            // The fallback listener may be null, in which case no start is reported; the main
            // callback on the other path is used without a null check.
            AdMobTrackingCallback listener = this.adManager.getFallbackListener();
            if (listener != null) {
                listener.onEventStart(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
            }
        } else {
            this.adManager.getCallback().onEventStart(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
        }
        this.adManager.setAdManagerAd(rewardedAd);
        rewardedAd.setOnPaidEventListener(new RewardedPaidListener(rewardedAd, 2));
        RewardedManager rewardedAdManager = this.adManager;
        // The ad is read back from the manager after it is stored, and the full-screen callback is
        // attached only if the manager returns a non-null ad.
        RewardedAd loadedAd = rewardedAdManager.getAdManagerAd();
        if (loadedAd != null) {
            loadedAd.setFullScreenContentCallback(new RewardedAdCallback4(rewardedAdManager, this.scriptName, this.placement));
        }
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())});
    }

    @Override // com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        // The stored ad is cleared before any fallback work, so the manager holds no ad while the
        // backup load starts.
        this.adManager.setAdManagerAd(null);
        if (!this.useSecondaryListener) {
            // Only the main path starts a backup load, and it passes no show callback. On the
            // fallback path the failure is only reported, so this callback starts at most one
            // backup load per failure.
            this.adManager.loadBackupRewarded(this.placement, this.screenName, (AdsShowCallback) null);
        } else {
            AdMobTrackingCallback listener = this.adManager.getFallbackListener();
            if (listener != null) {
                listener.onEventFail(this.placement, AdsName.AD_MANAGER.getValue(), this.screenName);
            }
        }
        ActionAdsName actionAdsName = ActionAdsName.REWARDED;
        StatusAdsResult statusAdsResult = StatusAdsResult.LOAD_FAIL;
        TrackingEventLogger.trackAction(actionAdsName, statusAdsResult, this.screenName, ActionWithAds.SHOW_ADS, AdsName.AD_MANAGER.getValue(), this.scriptName.getValue());
        // The failure event adds the error message and code; its priority field is a fixed "0".
        TrackingEventLogger.trackCustomEvent(SdkApplication.instance, TrackingEventName.AD_LOG_TRACK.getValue(), new Pair[]{new Pair("time", String.valueOf(IkmSdkUtils.getElapsedTime(this.startTime))), new Pair("priority", "0"), new Pair("adStatus", statusAdsResult.getValue()), new Pair("message", adError.getMessage()), new Pair("errorCode", String.valueOf(adError.getCode())), new Pair("adUnitId", this.adUnitId), new Pair("adFormat", AdsType.REWARD_AD.getValue()), new Pair("scriptName", AdsScriptName.REWARDED_ADMANAGER_NORMAL.getValue()), new Pair("adName", AdsName.AD_MANAGER.getValue())});
    }

    // Reports the paid event's revenue to Adjust and to the SDK tracker.
    public static final void trackRewardedRevenue(RewardedAd rewardedAd, AdValue adValue) {
        AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
        // Micros are divided by 1E06 as a double, so 490,000 micros gives 0.49; the same value
        // goes to Adjust and to the SDK tracker.
        adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1E06, adValue.getCurrencyCode());
        Adjust.trackAdRevenue(adjustAdRevenue);
        AdsPlatformName adsPlatformName = AdsPlatformName.AD_MANAGER;
        double revenue = adValue.getValueMicros() / 1E06;
        String currencyCode = adValue.getCurrencyCode();
        String unitId = rewardedAd.getAdUnitId();
        String mediationAdapterClassName = rewardedAd.getResponseInfo().getMediationAdapterClassName();
        // A null mediation adapter class name is reported as "unknown".
        TrackingEventLogger.trackAdRevenue(adsPlatformName, "Ad_Manager", revenue, currencyCode, unitId,
                mediationAdapterClassName == null ? "unknown" : mediationAdapterClassName,
                AdsPlatformFormatName.REWARDED_VIDEO, "Rewarded_Video");
    }
}
