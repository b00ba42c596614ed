/*
 * Listener for a first native ad preload. It reports success to the optional callback. On failure
 * it retries once through the controller's getManagerAds().preloadAd, using the same context and
 * view holder. The retry reports through a NativeAdCallbackAdapter wrapping the same callback, so
 * the caller gets onAdsLoadFail only after the retry also fails.
 */
package com.google.sdk_bmik;

import android.content.Context;

import callbacks.AdsLoadedCallback;

public final class NativeAdFallbackListener implements AdLoadListener {
    public final NativeAdsController adLoaderHolder;
    public final Context context;
    public final AdsListener viewHolder;
    public final AdsLoadedCallback callback;


    public NativeAdFallbackListener(NativeAdsController adLoader, Context context, AdsListener nativeViewHolder, AdsLoadedCallback adListener2) {
        this.adLoaderHolder = adLoader;
        this.context = context;
        this.viewHolder = nativeViewHolder;
        this.callback = adListener2;
    }

    @Override
    public void onAdLoaded(boolean isMate) {
        AdsLoadedCallback adListener2 = this.callback;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
        DebugLog.log("NativeAdsController_ preloadAd2 loaded");
    }

    @Override
    public void onAdFailedToLoad(boolean isMate) {
        DebugLog.log("NativeAdsController_ preloadAd fail0");
        this.adLoaderHolder.getManagerAds().preloadAd(this.context, this.viewHolder, new NativeAdCallbackAdapter(this.callback));
    }
}
