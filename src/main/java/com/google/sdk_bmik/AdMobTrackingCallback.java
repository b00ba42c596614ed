/*
 * Adapts RewardedAdsListener events into calls on the RewardedManager's own callback. Every
 * forwarded event carries the stored ad unit id and AdMob as the network, not the param and
 * typeAds strings that came in. Dismiss and show-failure events also reach the manager's current
 * AdsShowCallback, looked up when the event arrives, if one is set.
 */
package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import kotlin.jvm.internal.Intrinsics;
import listener.AdsShowCallback;

public final class AdMobTrackingCallback implements RewardedAdsListener {

    public AdsShowCallback callback;

    public final RewardedManager ads;

    public final String adUnitId;

    public AdMobTrackingCallback(RewardedManager trackingManagerAds, String adUnitId, AdsShowCallback listener) {
        this.ads = trackingManagerAds;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked(String param, String typeAds, String trackingScreen) {
        // Each method rejects null strings up front, including the ones it does not forward.
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.ads.getCallback().onAdClicked(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public void onAdShowed(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
    }

    @Override
    public void onAdDismissed(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.ads.getCallback().onAdDismissed(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
        // The listener is fetched on each event rather than held, so the one the manager has at
        // dismiss time is the one told.
        AdsShowCallback backupAdsCallback = this.ads.getAdsListener();
        if (backupAdsCallback != null) {
            backupAdsCallback.onAdsDismiss();
        }
    }

    @Override
    public void onAdImpression(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.ads.getCallback().onAdImpression(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public void onAdShowFailed(String param, String typeAds, String trackingScreen) {
        Intrinsics.checkNotNullParameter(param, "param");
        Intrinsics.checkNotNullParameter(typeAds, "typeAds");
        Intrinsics.checkNotNullParameter(trackingScreen, "trackingScreen");
        this.ads.getCallback().onAdShowFailed(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
        AdsShowCallback backupAdsCallback = this.ads.getAdsListener();
        if (backupAdsCallback != null) {
            // Only the generic SHOWING_FAIL code reaches the app callback, with no error details.
            backupAdsCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }
}
