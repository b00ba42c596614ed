/*
 * Handles the show events of an interstitial owned by InterstitialAdMobController. Each event may
 * update the controller's ads-showing flag, notify the optional AdsShowCallback, report to the
 * controller's IListener and log to backupAdsDto under the AD_MOB network name. Unlike the
 * AD_MANAGER variant, the script name is passed in, so the same class can log events for any
 * script. A show sets the flag, a dismiss clears it, and a failure resets it through
 * resetShowingFlag.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdMobCallbackWithScript extends FullScreenContentCallback {
    public final InterstitialAdMobController this$0;
    public final String adUnitId;
    public final AdsShowCallback listener;
    public final String placement;
    /**
     * This must be non-null, because getValue() is called on it for every close, failure, show,
     * click and impression.
     */
    public final AdsScriptName scriptName;

    /**
     * The arguments come in order placement, then ad unit id, matching the field assignments
     * below.
     */
    public InterstitialAdMobCallbackWithScript(InterstitialAdMobController interstitialAdMobController, String str, String str2, AdsShowCallback adsLoadListener, AdsScriptName adsScriptName) {
        this.this$0 = interstitialAdMobController;
        this.placement = str;
        this.adUnitId = str2;
        this.listener = adsLoadListener;
        this.scriptName = adsScriptName;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The flag is cleared before the listener runs, so the listener sees the ad as no longer
        // showing.
        this.this$0.setAdsShowing(false);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsDismiss();
        }
        this.this$0.getIListener().onEventFail(this.placement, AdsName.AD_MOB.getValue(), this.adUnitId);
        DebugLog.logDebug("InterstitialAdMob onAdDismissedFullScreenContent: Admob ");
        this.this$0.backupAdsDto.onAdClosed(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // If the SDK passes a null error, this throws NullPointerException naming p0.
        Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdMobController.resetShowingFlag(this.this$0);
        this.this$0.getIListener().onEventClick(this.placement, AdsName.AD_MOB.getValue(), this.adUnitId);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The listener receives SDKErrorCode.SHOWING_FAIL, not the AdError's code.
            adsLoadListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdMobController.getBackupAdsDto(this.this$0).onAdShowFail(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
        DebugLog.logDebug("InterstitialAdMob onAdFailedToShowFullScreenContent " + AdsName.AD_MOB.getValue() + " error:" + adError + " ");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The flag is set before the log call and before the listener is notified.
        this.this$0.setAdsShowing(true);
        DebugLog.logDebug("InterstitialAdMob onAdShowedFullScreenContent: Admob ");
        this.this$0.backupAdsDto.onAdShowed(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.this$0.backupAdsDto.onAdClicked(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
    }

    @Override
    public void onAdImpression() {
        // An impression is only logged under the supplied script name.
        this.this$0.backupAdsDto.onAdImpression(AdsName.AD_MOB.getValue(), this.adUnitId, this.scriptName.getValue());
    }
}
