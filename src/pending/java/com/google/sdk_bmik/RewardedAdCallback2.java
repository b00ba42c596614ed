package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import checks.ParamChecks;
import listeners.AdsShowListener;
import runtime.Pair;
import tracking.AdsTracker;

/**
 * Full-screen callback for an AdMob rewarded ad; it relays events to the owning manager and tracks
 * each one.
 */
public final class RewardedAdCallback2 extends FullScreenContentCallback {
    public final RewardedAdsManager owner;
    public final String adKey;

    public final AdsScriptName scriptName;

    public RewardedAdCallback2(RewardedAdsManager rewardedAdsManager, AdsScriptName adsScriptName, String str) {
        this.owner = rewardedAdsManager;
        this.scriptName = adsScriptName;
        this.adKey = str;
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdsTracker.trackAdEvent(ActionAdsName.REWARDED, StatusAdsResult.CLICKED,
                this.owner.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is single-use, so it is dropped before listeners run and any reload they start
        // gets a fresh slot.
        this.owner.rewardedAd = null;
        this.owner.resultListener.onAdDismissed(this.adKey, AdsName.AD_MOB.getValue(), this.owner.trackingScreen);
        AdsShowListener adShowListener = this.owner.showListener;
        if (adShowListener != null) {
            adShowListener.onAdsDismiss();
        }
        // Close is tracked last, after every listener has been notified.
        AdsTracker.trackAdEvent(ActionAdsName.REWARDED, StatusAdsResult.CLOSE,
                this.owner.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        ParamChecks.checkNotNullParameter(adError, "adError");
        // Show failure is tracked first, then the ad is dropped and listeners learn of the
        // failure.
        AdsTracker.trackAdEvent(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL,
                this.owner.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
        this.owner.rewardedAd = null;
        this.owner.resultListener.onAdShowFailed(this.adKey, AdsName.AD_MOB.getValue(), this.owner.trackingScreen);
        AdsShowListener adShowListener = this.owner.showListener;
        if (adShowListener != null) {
            // Listeners get the generic SHOWING_FAIL code; the AdError details are not passed on.
            adShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        AdsTracker.trackAdEvent(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION,
                this.owner.trackingScreen, ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Logger.log("RewardedManager admob showed");
        AdsShowListener adShowListener = this.owner.showListener;
        if (adShowListener != null) {
            adShowListener.onAdShowed();
        }
        // The showed event carries its name and script as explicit parameters, unlike the other
        // events.
        AdsTracker.trackAdEventParams(ActionAdsName.REWARDED, StatusAdsResult.SHOWED,
                this.owner.trackingScreen, ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MOB.getValue()),
                new Pair("script_name", this.scriptName.getValue()));
    }
}
