package com.google.sdk_bmik;

/**
 * Ad lifecycle callbacks. Every method except onAdsStatus also receives the screen name.
 */
public interface AdEventCallback {

	void onAdsStatus(String param, String adsName);

	void onAdsLoaded(String param, String adsName, String screen);

	void onAdsShowed(String param, String adsName, String screen);

	void onAdsDismiss(String param, String adsName, String screen);

	void onAdsClicked(String param, String adsName, String screen);

	void onAdsImpression(String param, String adsName, String screen);

	void onAdsShowFail(String param, String adsName, String screen);

	void onAdsLoadFail(String param, String adsName, String screen);

}
