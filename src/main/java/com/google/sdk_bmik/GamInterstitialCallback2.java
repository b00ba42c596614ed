/*
 * Relays the full-screen events of an interstitial reported under the ADMOB_MEDIATION network name
 * to three places: its owning InterstitialAdManager, an optional show listener and the owner's
 * mediationConfig tracker. Unlike the AdMob callback, the tracker calls pass empty strings for
 * network and script name, so only the ad unit id identifies the ad there. The owner's
 * full-showing state is set on display and reset on dismissal or a failed show. The listener is
 * optional and is null-checked before each call.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowCallback;

public final class GamInterstitialCallback2 extends FullScreenContentCallback {
    public final AdsShowCallback listener;
    public final InterstitialAdManager owner;
    public final String placement;
    public final String adUnitId;

    public GamInterstitialCallback2(InterstitialAdManager interstitialAdManager, String placement, String adUnitId, AdsShowCallback adsLoadListener) {
        this.owner = interstitialAdManager;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.listener = adsLoadListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.owner.mediationConfig.onAdClicked("", this.adUnitId, "");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The state is reset before the listener and event calls, so anything they start sees the
        // owner as not showing.
        this.owner.setFullShowingTimeout(false);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsDismiss();
        }

        String placementName = this.placement;
        AdsName adType = AdsName.ADMOB_MEDIATION;
        String adUnitIdOrName = this.adUnitId;
        String adName = adType.getValue();

        RewardedAdsListener rewardedAdsListener = this.owner.getIListener();
        // Reports placement, the ADMOB_MEDIATION name and the unit id to the owner's event
        // listener; getIListener must return non-null here because its result is used directly.
        rewardedAdsListener.onEventFail(placementName, adName, adUnitIdOrName);
        DebugLog.logDebug("InterstitialAdGam onAdDismissedFullScreenContent: ADMOB_MEDIATION ");
        this.owner.mediationConfig.onAdClosed("", this.adUnitId, "");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears the showing state through the owner's static helper rather than
        // through setFullShowingTimeout(false).
        InterstitialAdManager.resetFullShowing(this.owner);
        String placementName = this.placement;
        AdsName adType = AdsName.ADMOB_MEDIATION;
        String adUnitIdOrName = this.adUnitId;
        String adName = adType.getValue();
        RewardedAdsListener rewardedAdsListener = this.owner.getIListener();
        rewardedAdsListener.onEventClick(placementName, adName, adUnitIdOrName);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // Only the SDK's SHOWING_FAIL code is passed on; the AdError appears solely in the
            // debug line.
            adsLoadListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdManager.getMediationConfig(this.owner).onAdShowFail("", this.adUnitId, "");
        DebugLog.logDebug("InterstitialAdGam onAdFailedToShowFullScreenContent " + adName + " error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.owner.mediationConfig.onAdImpression("", this.adUnitId, "");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.owner.setFullShowingTimeout(true);
        DebugLog.logDebug("InterstitialAdGam onAdShowedFullScreenContent: ADMOB_MEDIATION ");
        this.owner.mediationConfig.onAdShowed("", this.adUnitId, "");
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The listener receives a fixed code 0 and the label Interstitial.
            adsLoadListener.onAdsShowed(0, "Interstitial");
        }
    }

}
