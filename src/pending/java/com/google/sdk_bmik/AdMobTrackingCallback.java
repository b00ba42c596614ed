package com.google.sdk_bmik;

import com.meltato.android.sdk.model.dto.AdsName;
import com.meltato.android.sdk.model.dto.SDKErrorCode;

import listeners.AdsTrackingListener;
import listeners.BackupAdsListener;
import validation.ErrorLogger;

/**
 * Relays backup-ad events to the tracking manager's listener under the AdMob name and this ad unit
 * id. Dismiss and show-failure are also passed to the optional backup callback.
 */
public final class AdMobTrackingCallback implements RewardedAdsListener {

    public AdsTrackingListener callback;

    public final TrackingManagerAds ads;

    public final String adUnitId;

    public AdMobTrackingCallback(TrackingManagerAds trackingManagerAds, String adUnitId, AdsTrackingListener listener) {
        this.ads = trackingManagerAds;
        this.adUnitId = adUnitId;
    }

    @Override
    public void onAdClicked(String param, String typeAds, String trackingScreen) {
        ErrorLogger.checkParams(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        this.ads.listener.onAdClicked(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public void onAdShowed(String param, String typeAds, String trackingScreen) {
        ErrorLogger.checkParams(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
    }

    @Override
    public void onAdDismissed(String param, String typeAds, String trackingScreen) {
        ErrorLogger.checkParams(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        this.ads.listener.onAdDismissed(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
        BackupAdsListener backupAdsCallback = this.ads.backupAdsCallback;
        if (backupAdsCallback != null) {
            backupAdsCallback.onAdsDismiss();
        }
    }

    @Override
    public void onAdImpression(String param, String typeAds, String trackingScreen) {
        ErrorLogger.checkParams(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        this.ads.listener.onAdImpression(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
    }

    @Override
    public void onAdShowFailed(String param, String typeAds, String trackingScreen) {
        ErrorLogger.checkParams(param, "param", typeAds, "typeAds", trackingScreen, "trackingScreen");
        this.ads.listener.onAdShowFailed(this.adUnitId, AdsName.AD_MOB.getValue(), trackingScreen);
        BackupAdsListener backupAdsCallback = this.ads.backupAdsCallback;
        if (backupAdsCallback != null) {
            // Failures always report the SHOWING_FAIL code, regardless of the cause.
            backupAdsCallback.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.getCode());
        }
    }
}
