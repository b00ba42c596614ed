/*
 * Logs each native ad load outcome with a caller tag, then passes the same flag to an optional
 * HideOnLoadCallback.
 */
package com.google.sdk_bmik;


public final class NativeAdsLoadLogger implements AdLoadListener {
    /**
     * Appended to both log lines after the fixed prefix.
     */
    public final String tag;
    public final HideOnLoadCallback listener;

    public NativeAdsLoadLogger(String tag, HideOnLoadCallback bannerLoadCallback) {
        this.tag = tag;
        this.listener = bannerLoadCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        // Logging happens before forwarding, and it runs even when no listener is set.
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdFailedToLoad");
        HideOnLoadCallback bannerLoadCallback = this.listener;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdFailedToLoad(flag);
        }
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdLoaded");
        HideOnLoadCallback bannerLoadCallback = this.listener;
        if (bannerLoadCallback != null) {
            bannerLoadCallback.onAdLoaded(flag);
        }
    }
}
