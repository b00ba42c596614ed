/*
 * Turns tracking callbacks for interstitial ads labelled AD_MAX into updates on the owning
 * InterAdsController: its showing flag, its show callback, its load listener and its adsConfig
 * tracking. The adsName argument is never used, and every report carries AD_MAX instead.
 * Show-related events report the screen held in the controller's screenInfo pair, while load
 * events use the trackingScreen argument. Every listener call carries the key this callback was
 * built with.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import kotlin.jvm.internal.Intrinsics;
import listener.AdsShowCallback;

public final class MaxInterstitialCallback implements AdsTrackingCallback {
    public final InterAdsController host;
    public final String key;

    public MaxInterstitialCallback(InterAdsController controller, String str) {
        this.host = controller;
        this.key = str;
    }

    @Override
    public void onAdRequested(String adsName, String trackingScreen) {
        // On every callback both names are checked for null, which throws before any state
        // changes; this method does nothing else.
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public void onAdImpression(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.host.adsConfig.onAdImpression(AdsName.AD_MAX.getValue(), (String) this.host.screenInfo.getSecond(), script);
    }

    @Override
    public void onAdClicked(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.host.adsConfig.onAdClicked(AdsName.AD_MAX.getValue(), (String) this.host.screenInfo.getSecond(), script);
    }

    @Override
    public void onAdDismissed(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The showing flag is cleared first, so anything reacting to the dismiss sees the ad as no
        // longer on screen.
        this.host.setAdsShowing(false);
        AdsShowCallback it = this.host.showCallback;
        if (it != null) {
            it.onAdsDismiss();
        }
        this.host.listener.onAdDismissed(this.key, AdsName.AD_MAX.getValue(), trackingScreen);
        this.host.adsConfig.onAdClosed(AdsName.AD_MAX.getValue(), (String) this.host.screenInfo.getSecond(), script);
    }

    @Override
    public void onAdShowed(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.host.setAdsShowing(true);
        this.host.adsConfig.onAdShowed(AdsName.AD_MAX.getValue(), (String) this.host.screenInfo.getSecond(), script);
        AdsShowCallback it = this.host.showCallback;
        if (it != null) {
            // Reports 0 as the load time, together with the Interstitial label.
            it.onAdsShowed(0, "Interstitial");
        }
    }

    @Override
    public void onAdShowFailed(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // The listener and the show callback are told before the failure is tracked, and the
        // callback receives the SDK's showing-fail code.
        this.host.setAdsShowing(false);
        this.host.listener.onAdShowFailed(this.key, AdsName.AD_MAX.getValue(), trackingScreen);
        AdsShowCallback it = this.host.showCallback;
        if (it != null) {
            it.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
        this.host.adsConfig.onAdShowFail(AdsName.AD_MAX.getValue(), (String) this.host.screenInfo.getSecond(), script);
    }

    @Override
    public void onAdLoadFailed(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // A load failure also clears the showing flag, and here tracking runs before the listener
        // is told.
        this.host.setAdsShowing(false);
        this.host.adsConfig.onAdLoadFail(AdsName.AD_MAX.getValue(), trackingScreen, script);
        this.host.listener.onAdsLoadFailed(this.key, AdsName.AD_MAX.getValue(), trackingScreen);
    }

    @Override
    public void onAdLoaded(String adsName, String trackingScreen, String script) {
        Intrinsics.checkNotNullParameter(adsName, "adsName");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        // A successful load turns off the controller's dismiss timer before the listener hears
        // about it.
        this.host.setDismissTimer(false);
        this.host.listener.onAdLoaded(this.key, AdsName.AD_MAX.getValue(), trackingScreen);
        this.host.adsConfig.onAdLoadedTrack(AdsName.AD_MAX.getValue(), trackingScreen, script);
    }
}
