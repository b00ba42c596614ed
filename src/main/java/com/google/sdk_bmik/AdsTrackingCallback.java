/*
 * Every event except onAdRequested carries the same three strings: network name, tracking screen
 * and script name. A request carries no script name. No method has a default, so an implementation
 * must handle all eight events.
 */
package com.google.sdk_bmik;

/**
 * Load and show events of one MAX interstitial, as InterstitialMaxListener and
 * MaxInterstitialManager report them: the network name, the tracking screen and the script name.
 */
public interface AdsTrackingCallback {
    void onAdRequested(String adsName, String trackingScreen);

    void onAdLoaded(String adsName, String trackingScreen, String script);

    void onAdLoadFailed(String adsName, String trackingScreen, String script);

    void onAdShowed(String adsName, String trackingScreen, String script);

    void onAdShowFailed(String adsName, String trackingScreen, String script);

    void onAdImpression(String adsName, String trackingScreen, String script);

    void onAdClicked(String adsName, String trackingScreen, String script);

    void onAdDismissed(String adsName, String trackingScreen, String script);
}
