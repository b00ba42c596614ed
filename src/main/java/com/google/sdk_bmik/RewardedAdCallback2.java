/*
 * Google Mobile Ads full-screen callback for a rewarded AdMob ad held by RewardedManager. Each
 * event is tracked under the REWARDED action with the manager's tracking screen and the script
 * name given at construction. Dismissal and show failure also drop the manager's stored ad and
 * notify both the manager's callback, tagged with adKey, and its optional show listener.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.ActionAdsName;
import com.meltato.android.sdk.model.dto.ActionWithAds;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.meltato.android.sdk.model.dto.StatusAdsResult;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;
import listener.AdsShowCallback;
import kotlin.Pair;
import com.google.sdk_bmik.TrackingEventLogger;

public final class RewardedAdCallback2 extends FullScreenContentCallback {
    public final RewardedManager owner;
    public final String adKey;

    public final AdsScriptName scriptName;

    public RewardedAdCallback2(RewardedManager rewardedAdsManager, AdsScriptName adsScriptName, String str) {
        this.owner = rewardedAdsManager;
        this.scriptName = adsScriptName;
        this.adKey = str;
    }
    @Override
    public void onAdClicked() {
        super.onAdClicked();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED,
                this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared before any listener runs, so the manager no longer holds the ad when they are
        // told.
        this.owner.setAdmobNormalAd(null);
        // getCallback is used without a null check, so the manager must have one set before the ad
        // is shown.
        this.owner.getCallback().onAdDismissed(this.adKey, AdsName.AD_MOB.getValue(), this.owner.getTrackingScreen());
        AdsShowCallback adShowListener = this.owner.getAdsListener();
        if (adShowListener != null) {
            adShowListener.onAdsDismiss();
        }
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE,
                this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "adError");
        // Unlike dismissal, the failure is tracked before the ad is cleared and listeners are
        // told; adError must be non-null but is otherwise unused.
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.SHOW_FAIL,
                this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
        this.owner.setAdmobNormalAd(null);
        this.owner.getCallback().onAdShowFailed(this.adKey, AdsName.AD_MOB.getValue(), this.owner.getTrackingScreen());
        AdsShowCallback adShowListener = this.owner.getAdsListener();
        if (adShowListener != null) {
            // The listener gets the SDK's showing-fail code, not the AdMob error code.
            adShowListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION,
                this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(),
                this.scriptName.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        DebugLog.log("RewardedManager admob showed");
        AdsShowCallback adShowListener = this.owner.getAdsListener();
        if (adShowListener != null) {
            // Only the optional show listener is told here; the manager's callback hears nothing
            // until dismissal or failure.
            adShowListener.onAdShowed();
        }
        // Uses trackAdsAction with named pairs instead of trackAction, passing the ads and script
        // names as ads_name and script_name.
        TrackingEventLogger.trackAdsAction(ActionAdsName.REWARDED, StatusAdsResult.SHOWED,
                this.owner.getTrackingScreen(), ActionWithAds.SHOW_ADS, new Pair("ads_name", AdsName.AD_MOB.getValue()),
                new Pair("script_name", this.scriptName.getValue()));
    }
}
