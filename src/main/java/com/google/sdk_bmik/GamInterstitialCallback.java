/*
 * Passes the full-screen events of one Ad Manager interstitial to up to three receivers. The first
 * is the owning InterstitialAdManager's full-showing flag. The second is that manager's
 * secondaryConfig listener, with each call tagged with the AD_MANAGER name, the ad id and the
 * script name. The third is the caller's optional AdsShowCallback. A shown ad sets the flag to
 * true, a dismissed ad sets it to false, and a failed show resets it through resetFullShowing. The
 * callback may be null and is checked before each use, while the ad placement goes only to the
 * manager's IListener.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import listener.AdsShowCallback;
import kotlin.jvm.internal.Intrinsics;

public final class GamInterstitialCallback extends FullScreenContentCallback {
    public final String $adId;
    public final String $adPlacement;
    public final AdsShowCallback $callback;
    public final AdsScriptName $scriptName;
    public final InterstitialAdManager this$0;

    /**
     * The placement is the second argument and the ad id the third, so swapping them mislabels
     * every event this callback reports.
     */
    public GamInterstitialCallback(InterstitialAdManager interstitialAdManager, String str, String str2, AdsShowCallback adsLoadListener, AdsScriptName adsScriptName) {
        super();
        this.this$0 = interstitialAdManager;
        this.$adPlacement = str;
        this.$adId = str2;
        this.$callback = adsLoadListener;
        this.$scriptName = adsScriptName;
    }

    @Override
    public final void onAdClicked() {
        super.onAdClicked();
        this.this$0.secondaryConfig.onAdClicked(AdsName.AD_MANAGER.getValue(), this.$adId, this.$scriptName.getValue());
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The flag is cleared before any listener runs, so code started from onAdsDismiss sees no
        // full-screen ad showing.
        this.this$0.setFullShowingTimeout(false);
        AdsShowCallback adsLoadListener = this.$callback;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsDismiss();
        }
        this.this$0.getIListener().onEventFail(this.$adPlacement, AdsName.AD_MANAGER.getValue(), this.$adId);
        DebugLog.logDebug("InterstitialAdGam onAdDismissedFullScreenContent: Admob ");
        this.this$0.secondaryConfig.onAdClosed(AdsName.AD_MANAGER.getValue(), this.$adId, this.$scriptName.getValue());
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Kotlin's null check runs first, so a null AdError throws before the flag is reset or any
        // listener is called.
        Intrinsics.checkNotNullParameter(adError, "p0");
        // Resetting happens first, so the manager is no longer marked as showing when the fail
        // callbacks run.
        InterstitialAdManager.resetFullShowing(this.this$0);
        this.this$0.getIListener().onEventClick(this.$adPlacement, AdsName.AD_MANAGER.getValue(), this.$adId);
        AdsShowCallback adsLoadListener = this.$callback;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdManager.getSecondaryConfig(this.this$0).onAdShowFail(AdsName.AD_MANAGER.getValue(), this.$adId, this.$scriptName.getValue());
        DebugLog.logDebug("InterstitialAdGam onAdFailedToShowFullScreenContent " + AdsName.AD_MANAGER.getValue() + " error:" + adError + " ");
    }

    @Override
    public final void onAdImpression() {
        this.this$0.secondaryConfig.onAdImpression(AdsName.AD_MANAGER.getValue(), this.$adId, this.$scriptName.getValue());
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The flag is set before secondaryConfig and the caller hear of the show, so both see the
        // ad as showing. The caller gets 0 and "Interstitial" as its arguments.
        this.this$0.setFullShowingTimeout(true);
        DebugLog.logDebug("InterstitialAdGam onAdShowedFullScreenContent: Admob ");
        this.this$0.secondaryConfig.onAdShowed(AdsName.AD_MANAGER.getValue(), this.$adId, this.$scriptName.getValue());
        AdsShowCallback adsLoadListener = this.$callback;
        if (adsLoadListener != null) {
            adsLoadListener.onAdsShowed(0, "Interstitial");
        }
    }
}
