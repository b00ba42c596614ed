/*
 * Relays the full-screen events of one AdMob interstitial to three places: the controller that
 * owns it, an optional show listener supplied by the caller, and the controller's tracking object.
 * Every tracking call carries the AdMob network name, the ad unit id and the default normal
 * interstitial script name. The owner's showing state is set when the ad appears and cleared when
 * it is dismissed or fails to show, so the owner's view of whether an interstitial is on screen
 * depends on these callbacks arriving. The listener may be null, and each call to it is guarded.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowCallback;

public final class AdMobInterstitialCallback2 extends FullScreenContentCallback {
    /**
     * Placement and ad unit id are fixed at construction, so every event from this instance
     * reports the same placement and unit.
     */
    public final String placement;
    public final InterstitialAdMobController owner;
    public final AdsShowCallback listener;
    public final String adUnitId;

    public AdMobInterstitialCallback2(InterstitialAdMobController adMobInterstitialLoader, String placement, String adUnitId, AdsShowCallback adsLoadListener) {
        this.owner = adMobInterstitialLoader;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.listener = adsLoadListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.primaryAdsDto.onAdClicked(AdsName.AD_MOB.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The state is cleared before the listener runs, so anything the listener starts finds the
        // owner no longer showing.
        this.owner.setAdsShowing(false);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsDismiss();
        }
        String placementName = this.placement;
        AdsName adType = AdsName.AD_MOB;
        String adUnitIdOrName = this.adUnitId;
        String adName = adType.getValue();
        RewardedAdsListener rewardedListener = this.owner.getIListener();
        rewardedListener.onEventFail(placementName, adName, adUnitIdOrName);
        DebugLog.logDebug("InterstitialAdMob onAdDismissedFullScreenContent: Admob ");
        this.owner.primaryAdsDto.onAdClosed(adType.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Resets the showing state through the owner's static helper instead of
        // setAdsShowing(false).
        InterstitialAdMobController.resetShowingFlag(this.owner);
        String placementName = this.placement;
        AdsName adType = AdsName.AD_MOB;
        String adUnitId = this.adUnitId;
        String adName = adType.getValue();

        RewardedAdsListener rewardedListener = this.owner.getIListener();
        rewardedListener.onEventClick(placementName, adName, adUnitId);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The listener receives only the SDK's SHOWING_FAIL code; the AdError is used for the
            // log line alone.
            adsLoadListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }

        AdsTrackingBase primaryAdsDto = InterstitialAdMobController.getPrimaryAdsDto(this.owner);

        primaryAdsDto.onAdShowFail(adName, this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        DebugLog.logDebug("InterstitialAdMob onAdFailedToShowFullScreenContent " + adName + " error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.owner.primaryAdsDto.onAdImpression(AdsName.AD_MOB.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.setAdsShowing(true);
        DebugLog.logDebug("InterstitialAdMob onAdShowedFullScreenContent: Admob ");
        this.owner.primaryAdsDto.onAdShowed(AdsName.AD_MOB.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The show listener gets a fixed code 0 and the format label, not any value taken from
            // the ad.
            adsLoadListener.onAdsShowed(0, "Interstitial");
        }
    }

}
