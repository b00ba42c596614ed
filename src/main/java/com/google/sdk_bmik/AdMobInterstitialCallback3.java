/*
 * Relays full-screen events of a Google Mobile Ads interstitial to three places: the controller's
 * showing flag, an optional AdsShowCallback and the controller's mediation DTO tracker, with debug
 * logging alongside. Showing sets the flag to true before the callback hears onAdsShowed, and
 * dismissal clears it before notifying. Each tracker report passes the ad unit id with empty
 * strings in the other two slots.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class AdMobInterstitialCallback3 extends FullScreenContentCallback {

    public final AdsShowCallback callback;

    public final String placementId;

    public final String adUnitId;

    public final InterstitialAdMobController controller;

    /**
     * The argument order matters: the second parameter is stored as placementId and the third as
     * adUnitId, which every report below uses.
     */
    public AdMobInterstitialCallback3(InterstitialAdMobController interstitialAdMobController, String str, String str2, AdsShowCallback adsLoadListener) {
        this.controller = interstitialAdMobController;
        this.adUnitId = str2;
        this.placementId = str;
        this.callback = adsLoadListener;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.controller.mediationAdsDto.onAdClicked("", this.adUnitId, "");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Clearing the flag before onAdsDismiss means handlers run from the dismiss callback
        // already see no ad showing.
        this.controller.setAdsShowing(false);
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            callback.onAdsDismiss();
        }
        this.controller.getIListener().onEventFail(this.placementId, AdsName.ADMOB_MEDIATION.getValue(), this.adUnitId);
        DebugLog.logDebug("InterstitialAdMob onAdDismissedFullScreenContent: ADMOB_MEDIATION ");
        this.controller.mediationAdsDto.onAdClosed("", this.adUnitId, "");
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdMobController.resetShowingFlag(this.controller);
        this.controller.getIListener().onEventClick(this.placementId, AdsName.ADMOB_MEDIATION.getValue(), this.adUnitId);
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            // Every show failure reaches the caller as SDKErrorCode.SHOWING_FAIL. The AdError
            // details go only to the debug log.
            callback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdMobController.getMediationAdsDto(this.controller).onAdShowFail("", this.adUnitId, "");
        DebugLog.logDebug("InterstitialAdMob onAdFailedToShowFullScreenContent " + AdsName.ADMOB_MEDIATION.getValue() + " error:" + adError + ' ');
    }

    @Override
    public final void onAdImpression() {
        this.controller.mediationAdsDto.onAdImpression("", this.adUnitId, "");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.controller.setAdsShowing(true);
        DebugLog.logDebug("InterstitialAdMob onAdShowedFullScreenContent: ADMOB_MEDIATION ");
        this.controller.mediationAdsDto.onAdShowed("", this.adUnitId, "");
        AdsShowCallback callback = this.callback;
        if (callback != null) {
            // The priority here is always 0, and the ad type label is the fixed string
            // Interstitial.
            callback.onAdsShowed(0, "Interstitial");
        }
    }
}
