/*
 * Forwards each native ad load result, with its flag unchanged, to an optional HideOnLoadCallback
 * after logging it with the tag. The "ga2" marker separates these log lines from those of
 * NativeAdLogListener2.
 */
package com.google.sdk_bmik;


public final class NativeAdLogListenerAlt implements AdLoadListener {
    public final HideOnLoadCallback listener;
    public final String tag;

    /**
     * str is the tag and appears only in log lines. With a null callback, this listener only logs.
     */
    public NativeAdLogListenerAlt(String str, HideOnLoadCallback losNativeCallback) {
        this.tag = str;
        this.listener = losNativeCallback;
    }

    @Override
    public void onAdLoaded(boolean isMate) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdLoaded");
        HideOnLoadCallback hideOnLoadCallback = this.listener;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdLoaded(isMate);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isMate) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga2 s:", this.tag, ", onAdFailedToLoad");
        HideOnLoadCallback hideOnLoadCallback = this.listener;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdFailedToLoad(isMate);
        }
    }
}
