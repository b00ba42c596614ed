/*
 * Callers may fire any alias name, but an implementation needs to override only the five core
 * methods. Each alias is a default method that calls one core method with the same three
 * arguments. Overriding an alias replaces that forwarding, so its core method is then no longer
 * reached through it. With no overrides at all, every event is ignored.
 */
package com.google.sdk_bmik;

/**
 * Load and show events of one full-screen ad format (interstitial or rewarded), reported to the
 * controller that owns the format. Each event carries the screen, the ad network name and the
 * tracking screen.
 *
 * The five core events are onEventStart (an ad loaded), onEventShow (a load failed),
 * onEventSuccess (an ad showed), onEventFail (an ad was dismissed) and onEventClick (a show
 * failed). The SDK's load and show callbacks report the same events under other names; those
 * names forward to the core event. Every method has an empty default, so an implementation
 * overrides only the core events it reacts to.
 */
public interface RewardedAdsListener {
    default void onEventStart(String screen, String adsName, String trackingScreen) {
    }

    default void onEventShow(String screen, String adsName, String trackingScreen) {
    }

    default void onEventSuccess(String screen, String adsName, String trackingScreen) {
    }

    default void onEventFail(String screen, String adsName, String trackingScreen) {
    }

    default void onEventClick(String screen, String adsName, String trackingScreen) {
    }

    /** A load request started. */
    default void onAdsStartLoad(String screen, String adsName, String trackingScreen) {
    }

    /**
     * onAdClicked and onAdImpression forward to no core method. An implementation sees these
     * events only by overriding these two methods directly.
     */
    default void onAdClicked(String screen, String adsName, String trackingScreen) {
    }

    default void onAdImpression(String screen, String adsName, String trackingScreen) {
    }

    // Loaded.
    default void onAdsLoaded(String screen, String adsName, String trackingScreen) {
        // onAdsLoaded, onAdLoaded and logAdEvent all land in onEventStart with unchanged
        // arguments, so the handler cannot tell which alias fired.
        onEventStart(screen, adsName, trackingScreen);
    }

    default void onAdLoaded(String screen, String adsName, String trackingScreen) {
        onEventStart(screen, adsName, trackingScreen);
    }

    default void logAdEvent(String screen, String adsName, String trackingScreen) {
        onEventStart(screen, adsName, trackingScreen);
    }

    // Load failed.
    default void onAdsLoadFailed(String screen, String adsName, String trackingScreen) {
        onEventShow(screen, adsName, trackingScreen);
    }

    default void onAdLoadFail(String screen, String adsName, String trackingScreen) {
        onEventShow(screen, adsName, trackingScreen);
    }

    /**
     * logAdClicked also forwards to onEventShow. It and the two load-failure aliases reach one
     * handler.
     */
    default void logAdClicked(String screen, String adsName, String trackingScreen) {
        onEventShow(screen, adsName, trackingScreen);
    }

    // Showed.
    default void onAdShowed(String screen, String adsName, String trackingScreen) {
        onEventSuccess(screen, adsName, trackingScreen);
    }

    // Dismissed.
    default void onAdDismissed(String screen, String adsName, String trackingScreen) {
        onEventFail(screen, adsName, trackingScreen);
    }

    /**
     * The interstitial and rewarded dismissal aliases share onEventFail. One override handles
     * dismissals of both formats.
     */
    default void onRewardedDismissed(String screen, String adsName, String trackingScreen) {
        onEventFail(screen, adsName, trackingScreen);
    }

    // Show failed.
    default void onAdShowFailed(String screen, String adsName, String trackingScreen) {
        onEventClick(screen, adsName, trackingScreen);
    }

    default void onAdsShowFailed(String screen, String adsName, String trackingScreen) {
        onEventClick(screen, adsName, trackingScreen);
    }

    /**
     * Three show-failure aliases, including the rewarded one, converge on onEventClick.
     */
    default void onRewardedShowFail(String screen, String adsName, String trackingScreen) {
        onEventClick(screen, adsName, trackingScreen);
    }
}
