/*
 * Forwards full-screen events of one rewarded ad to the RewardedManager's listener, an optional
 * RewardedAdsListener and TrackingEventLogger, tagging each tracked event with the script name.
 * Dismissal and show failure both clear the manager's default ad, so afterwards the manager no
 * longer holds it. Showing, clicks and impressions only notify listeners and track.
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
import com.google.sdk_bmik.DebugLog;
import listener.AdsShowCallback;
import kotlin.Pair;

public final class RewardedAdCallback extends FullScreenContentCallback {

    public final RewardedManager manager;
    public final AdsScriptName scriptName;
    public final RewardedAdsListener listener;
    /**
     * Identifier passed back to the RewardedAdsListener in dismiss and show-failure events.
     */
    public final String adId;

    public RewardedAdCallback(RewardedManager manager, AdsScriptName scriptName, RewardedAdsListener listener, String adId) {
        this.manager = manager;
        this.scriptName = scriptName;
        this.listener = listener;
        this.adId = adId;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The ad is cleared before any listener runs, so a listener that loads or shows again
        // finds no current ad in the manager.
        manager.setAdmobDefaultAd(null);
        RewardedAdsListener adsListener = listener;
        if (adsListener != null) {
            adsListener.onRewardedDismissed(adId, AdsName.AD_MOB.getValue(), manager.getTrackingScreen());
        }
        // The general listener is told after the rewarded listener; both are optional.
        AdsShowCallback fullListener = manager.getAdsListener();
        if (fullListener != null) {
            fullListener.onAdsDismiss();
        }

        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLOSE, manager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failure is tracked before the ad is cleared and listeners are called. The AdError
        // itself is only null-checked and is not passed on.
        Intrinsics.checkNotNullParameter(adError, "adError");
        TrackingEventLogger.trackAction(
                ActionAdsName.REWARDED,
                StatusAdsResult.SHOW_FAIL,
                manager.getTrackingScreen(),
                ActionWithAds.LOAD_ADS,
                AdsName.AD_MOB.getValue(),
                scriptName.getValue()
        );
        manager.setAdmobDefaultAd(null);
        AdsShowCallback fullListener = manager.getAdsListener();
        if (fullListener != null) {
            // Listeners receive the SDK's SHOWING_FAIL code rather than the ad network's own
            // error.
            fullListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        RewardedAdsListener adsListener = listener;
        if (adsListener != null) {
            adsListener.onRewardedShowFail(adId, AdsName.AD_MOB.getValue(), manager.getTrackingScreen());
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        DebugLog.log("RewardedManager admob backup showed");
        AdsShowCallback fullListener = manager.getAdsListener();
        if (fullListener != null) {
            fullListener.onAdShowed();
        }
        TrackingEventLogger.trackAdsAction(
                ActionAdsName.REWARDED,
                StatusAdsResult.SHOWED,
                manager.getTrackingScreen(),
                ActionWithAds.SHOW_ADS,
                new Pair("ads_name", AdsName.AD_MANAGER.getValue()),
                new Pair("script_name", scriptName.getValue())
        );
    }

    @Override
    public void onAdClicked() {
        // The base implementation runs first, then a click event is tracked with the same fields
        // as the other events.
        super.onAdClicked();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.CLICKED, manager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
        TrackingEventLogger.trackAction(ActionAdsName.REWARDED, StatusAdsResult.IMPRESSION, manager.getTrackingScreen(), ActionWithAds.SHOW_ADS, AdsName.AD_MOB.getValue(), scriptName.getValue());
    }
}
