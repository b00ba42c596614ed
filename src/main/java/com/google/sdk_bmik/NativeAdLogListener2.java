/*
 * Logs each native ad load result together with the tag, then passes the result, with its boolean
 * flag unchanged, to an optional HideOnLoadCallback.
 */
package com.google.sdk_bmik;


public final class NativeAdLogListener2 implements AdLoadListener {
    public final HideOnLoadCallback listener;
    public final String tag;

    /**
     * str is the tag and appears only in log lines. With a null callback, this listener only logs.
     */
    public NativeAdLogListener2(String str, HideOnLoadCallback losNativeCallback) {
        this.tag = str;
        this.listener = losNativeCallback;
    }

    @Override
    public void onAdLoaded(boolean isMate) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", this.tag, ", onAdLoaded");
        HideOnLoadCallback hideOnLoadCallback = this.listener;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdLoaded(isMate);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isMate) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom ga s:", this.tag, ", onAdFailedToLoad");
        HideOnLoadCallback hideOnLoadCallback = this.listener;
        if (hideOnLoadCallback != null) {
            hideOnLoadCallback.onAdFailedToLoad(isMate);
        }
    }
}
