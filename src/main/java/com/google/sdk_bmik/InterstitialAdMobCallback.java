/*
 * Handles the show events of an interstitial owned by InterstitialAdManager. Each event may update
 * the manager's showing state, notify the optional AdsShowCallback, report to the manager's
 * IListener and log to defaultConfig. Every log call uses the AD_MANAGER network name and the
 * fixed script INTERSTITIAL_ADMOB_DEFAULT_NORMAL. A show sets the showing timeout state to true, a
 * dismiss sets it to false, and a failure resets it through resetFullShowing.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;
import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdMobCallback extends FullScreenContentCallback {
    public final InterstitialAdManager this$0;
    public final String adUnitId;
    public final AdsShowCallback listener;
    public final String placement;

    /**
     * The arguments come in order placement, then ad unit id. Swapping the two strings would
     * mislabel every report and log entry.
     */
    public InterstitialAdMobCallback(InterstitialAdManager interstitialAdManager, String str, String str2, AdsShowCallback adsLoadListener) {
        this.this$0 = interstitialAdManager;
        this.placement = str;
        this.adUnitId = str2;
        this.listener = adsLoadListener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The showing state is cleared before the listener is called, so the listener already sees
        // the ad as closed.
        this.this$0.setFullShowingTimeout(false);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsDismiss();
        }
        this.this$0.getIListener().onEventFail(this.placement, AdsName.AD_MANAGER.getValue(), this.adUnitId);
        DebugLog.logDebug("InterstitialAdGam onAdDismissedFullScreenContent: Admob ");
        this.this$0.defaultConfig.onAdClosed(AdsName.AD_MANAGER.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // If the SDK passes a null error, this throws NullPointerException naming p0 before any
        // state changes.
        Intrinsics.checkNotNullParameter(adError, "p0");
        // The showing state is reset through the static accessor before anything is reported.
        InterstitialAdManager.resetFullShowing(this.this$0);
        this.this$0.getIListener().onEventClick(this.placement, AdsName.AD_MANAGER.getValue(), this.adUnitId);
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The listener receives SDKErrorCode.SHOWING_FAIL rather than the AdError's own code;
            // the AdError appears only in the log line.
            adsLoadListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdManager.getDefaultConfig(this.this$0).onAdShowFail(AdsName.AD_MANAGER.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        DebugLog.logDebug("InterstitialAdGam onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + adError + " ");
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The showing state is set before the log and the listener, so anything they trigger sees
        // the ad as showing.
        this.this$0.setFullShowingTimeout(true);
        DebugLog.logDebug("InterstitialAdGam onAdShowedFullScreenContent: Admob ");
        this.this$0.defaultConfig.onAdShowed(AdsName.AD_MANAGER.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
        AdsShowCallback adsLoadListener = this.listener;
        if (adsLoadListener != null) {
            // The show is always reported with type 0 and the label "Interstitial".
            adsLoadListener.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        this.this$0.defaultConfig.onAdClicked(AdsName.AD_MANAGER.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }

    @Override
    public void onAdImpression() {
        // An impression is only logged; neither the listener nor the showing state changes.
        this.this$0.defaultConfig.onAdImpression(AdsName.AD_MANAGER.getValue(), this.adUnitId, AdsScriptName.INTERSTITIAL_ADMOB_DEFAULT_NORMAL.getValue());
    }
}
