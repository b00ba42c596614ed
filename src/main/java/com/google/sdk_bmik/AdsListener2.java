package com.google.sdk_bmik;

/**
 * The controller's full-screen ad event listener under the name the interstitial callbacks use;
 * the events are those of RewardedAdsListener.
 */
public interface AdsListener2 extends RewardedAdsListener {
}
