/*
 * Receives the full-screen lifecycle events of one AdMob interstitial show and sends each event to
 * three places: the owning InterstitialAdMobController, that controller's backup ads tracker, and
 * an optional per-show AdsShowCallback. Each instance fixes the ad unit, screen, script name and
 * loaded ad that its reports carry. The owner's showing flag is set true when content appears and
 * false on dismiss, and resetShowingFlag is called on a show failure.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.AdsScriptName;
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto;
import com.meltato.android.sdk.model.dto.SDKErrorCode;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import kotlin.jvm.internal.Intrinsics;
import listener.AdsShowCallback;

public final class AdMobInterstitialCallback extends FullScreenContentCallback {

    public final InterstitialAdMobController owner;

    public final String adUnitId;

    /**
     * Screen name reported with every event, both to the owner's listener and to the tracker.
     */
    public final String trackingScreen;
    /**
     * May be null; every use is guarded, so the owner and the tracker still get events without it.
     */
    public final AdsShowCallback callback;

    public final AdsScriptName scriptName;
    /**
     * May be null; on show its priority is reported, with 0 used in its place when it is absent.
     */
    public final BaseLoadedAdsDto loadedAd;

    public AdMobInterstitialCallback(InterstitialAdMobController owner, String adUnitId, String trackingScreen, AdsShowCallback adsLoadCallback, AdsScriptName adsScriptName, BaseLoadedAdsDto baseLoadedAdsDto) {
        this.owner = owner;
        this.adUnitId = adUnitId;
        this.trackingScreen = trackingScreen;
        this.callback = adsLoadCallback;
        this.scriptName = adsScriptName;
        this.loadedAd = baseLoadedAdsDto;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        // Clicks go only to the backup tracker; neither the owner's listener nor the app callback
        // is told.
        this.owner.backupAdsDto.onAdClicked(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // The flag is cleared before any callback runs, so code reacting to the dismiss already
        // sees no interstitial showing.
        this.owner.setAdsShowing(false);
        AdsShowCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            adsLoadCallback.onAdsDismiss();
        }
        this.owner.getIListener().onAdDismissed(this.adUnitId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        DebugLog.log("InterstitialAdMob onAdDismissedFullScreenContent: Admob ");
        this.owner.backupAdsDto.onAdClosed(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Throws if the SDK ever delivers a null error.
        Intrinsics.checkNotNullParameter(adError, "p0");
        InterstitialAdMobController.resetShowingFlag(this.owner);
        this.owner.getIListener().onAdShowFailed(this.adUnitId, AdsName.AD_MOB.getValue(), this.trackingScreen);
        AdsShowCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            // The app callback gets the generic SHOWING_FAIL code rather than the AdMob error; the
            // error itself reaches only the debug log below.
            adsLoadCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        InterstitialAdMobController.getBackupAdsDto(this.owner).onAdShowFail(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        DebugLog.log("InterstitialAdMob onAdFailedToShowFullScreenContent " + AdsName.AD_MOB.getValue() + " error:" + adError + " ");
    }

    @Override
    public void onAdImpression() {
        // Impressions, like clicks, are reported only to the backup tracker.
        this.owner.backupAdsDto.onAdImpression(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // The owner is marked as showing before the tracker and the app callback hear about the
        // show.
        this.owner.setAdsShowing(true);
        DebugLog.log("InterstitialAdMob onAdShowedFullScreenContent: Admob ");
        this.owner.backupAdsDto.onAdShowed(AdsName.AD_MOB.getValue(), this.trackingScreen, this.scriptName.getValue());
        AdsShowCallback adsLoadCallback = this.callback;
        if (adsLoadCallback != null) {
            BaseLoadedAdsDto baseLoadedAdsDto = this.loadedAd;
            // Example: a loaded ad with priority 3 reports (3, "Interstitial"), and with no loaded
            // ad the call is (0, "Interstitial").
            adsLoadCallback.onAdsShowed(baseLoadedAdsDto != null ? baseLoadedAdsDto.getPriority() : 0, "Interstitial");
        }
    }
}
