/*
 * Load listener for a custom-layout native ad: it logs each outcome with the screen name and
 * passes the same boolean to an optional HideOnLoadCallback. If that callback is null, it only
 * logs.
 */
package com.google.sdk_bmik;


public final class NativeAdsCustomLayoutCallback implements AdLoadListener {

    public final String screenName;
    /**
     * Nullable; both events check it before forwarding.
     */
    public final HideOnLoadCallback callback;

    public NativeAdsCustomLayoutCallback(String keyLog, HideOnLoadCallback hideOnLoadCallback) {
        this.screenName = keyLog;
        this.callback = hideOnLoadCallback;
    }

    @Override
    public void onAdFailedToLoad(boolean adFailedToLoad) {
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.screenName, ", onAdFailedToLoad");
        HideOnLoadCallback hideOnLoadCallback = this.callback;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdFailedToLoad(adFailedToLoad);
        }
    }

    @Override
    public void onAdLoaded(boolean adLoaded) {
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.screenName, ", onAdLoaded");
        HideOnLoadCallback hideOnLoadCallback = this.callback;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdLoaded(adLoaded);
        }
    }
}
