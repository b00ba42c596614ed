package com.google.sdk_bmik;

/**
 * Events of one MAX rewarded ad, as MaxRewardedTrackingListener reports them: each carries the
 * network name, the tracking screen and an extra value (the ad unit or the error text); logEvent
 * reports the reward.
 */
public interface AdEventCallback {
    void logAdEvent(String adsName, String trackingScreen, String extra);

    void logAdLoaded(String adsName, String trackingScreen, String extra);

    void logAdFailed(String adsName, String trackingScreen, String extra);

    void logAdClicked(String adsName, String trackingScreen, String extra);

    void logAdShown(String adsName, String trackingScreen, String extra);

    void logAdError(String adsName, String trackingScreen, String extra);

    void logAdClosed(String adsName, String trackingScreen, String extra);

    void logEvent(String adsName, String trackingScreen);
}
