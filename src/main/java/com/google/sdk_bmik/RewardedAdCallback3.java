/*
 * Handles the full-screen events of a shown rewarded ad. Each event is logged against the
 * manager's tracking screen and scriptName. The show outcome is passed to the manager's show
 * listener and, on dismissal or show failure, to loadCallback with the adUnitId. Both of those
 * outcomes also clear the manager's backup ad through setAdmobBackupAd(null), so the used ad is
 * dropped. Clicks and impressions are only logged.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.Pair;

public final class RewardedAdCallback3 extends FullScreenContentCallback {
    public final RewardedManager rewardedManager;
    public final AdsScriptName scriptName;
    public final RewardedAdsListener loadCallback;
    public final String adUnitId;

    public RewardedAdCallback3(RewardedManager rewardedManager, AdsScriptName scriptName, RewardedAdsListener loadCallback, String adUnitId) {
        this.rewardedManager = rewardedManager;
        this.scriptName = scriptName;
        this.loadCallback = loadCallback;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, this.rewardedManager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The backup ad is cleared before any listener runs, so listeners see the manager without
        // it.
        this.rewardedManager.setAdmobBackupAd(null);
        RewardedAdsListener rewardedAdsListener = this.loadCallback;
        if (rewardedAdsListener != null) {
            rewardedAdsListener.onEventFail(this.adUnitId, AdsName.AD_MOB.getValue(), this.rewardedManager.getTrackingScreen());
        }
        AdsShowCallback adsShowListener = this.rewardedManager.getAdsListener();
        if (adsShowListener != null) {
            adsShowListener.onAdsDismiss();
        }
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, this.rewardedManager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL, this.rewardedManager.getTrackingScreen(), ActionWithAds.LOAD_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
        RewardedManager rewardedManager = this.rewardedManager;
        rewardedManager.setAdmobBackupAd(null);
        AdsShowCallback adsShowListener = rewardedManager.getAdsListener();
        if (adsShowListener != null) {
            // The show listener receives the SDK's SHOWING_FAIL code; the Google AdError itself is
            // not passed on.
            adsShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        RewardedAdsListener rewardedAdsListener = this.loadCallback;
        if (rewardedAdsListener != null) {
            rewardedAdsListener.onEventClick(this.adUnitId, AdsName.AD_MOB.getValue(), this.rewardedManager.getTrackingScreen());
        }
    }

    @Override
    public final void onAdImpression() {
        super.onAdImpression();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, this.rewardedManager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), this.scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        DebugLog.logDebug("RewardedManager admob mediation showed");
        AdsShowCallback adsShowListener = this.rewardedManager.getAdsListener();
        if (adsShowListener != null) {
            adsShowListener.onAdShowed();
        }
        // Uses the pair-based form of trackAdsAction, with ads_name and script_name keys.
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED, this.rewardedManager.getTrackingScreen(), ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MANAGER.getValue()), new Pair("script_name", this.scriptName.getValue()));
    }
}
