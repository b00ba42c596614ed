/*
 * Logs each load outcome of a custom-layout native ad with the caller's tag, then passes the same
 * outcome and flag to an optional HideOnLoadCallback.
 */
package com.google.sdk_bmik;


public final class NativeAdCustomLayoutCallback implements AdLoadListener {

    /**
     * Caller-supplied label placed in both log messages.
     */
    public final String tag;

    public final HideOnLoadCallback delegate;

    public NativeAdCustomLayoutCallback(String str, HideOnLoadCallback bannerLoadCallback) {
        this.tag = str;
        this.delegate = bannerLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean isFailed) {
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdFailedToLoad");
        HideOnLoadCallback bannerLoadCallback = this.delegate;
        // With a null delegate the outcome is only logged.
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdFailedToLoad(isFailed);
        }
    }

    @Override
    public final void onAdLoaded(boolean isLoaded) {
        DebugLog.logConcat("NativeAdsController_ showNativeAdsCustomLayout 2 s:", this.tag, ", onAdLoaded");
        HideOnLoadCallback bannerLoadCallback = this.delegate;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdLoaded(isLoaded);
        }
    }
}
