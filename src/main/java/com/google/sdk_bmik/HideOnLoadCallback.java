/*
 * Load listener for a custom-layout native ad. It reports the outcome to the native ad callback
 * first, then to the loaded callback, and only then updates the views. Failure hides the optional
 * loading view and the container; success hides only the loading view.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import kotlin.ResultKt;
import app.ads.banner.BaseAdListener;
import callbacks.AdsLoadedCallback;

public final class HideOnLoadCallback implements AdLoadListener {
    public final CustomLayoutNativeAdCallback nativeAdCallback;
    public final AdsLoadedCallback loadedCallback;
    public final View loadingView;
    public final ViewGroup container;

    public HideOnLoadCallback(CustomLayoutNativeAdCallback customLayoutNativeAdCallback, BaseAdListener baseAdListener, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.nativeAdCallback = customLayoutNativeAdCallback;
        // This field is typed as AdsLoadedCallback but built from a BaseAdListener, and both paths
        // call it without a null check.
        this.loadedCallback = baseAdListener;
        this.loadingView = viewGroup;
        this.container = viewGroup2;
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdFailedToLoad(boolean z10) {
        this.nativeAdCallback.trackFailed(z10);
        this.loadedCallback.onAdsLoadFail();
        View view = this.loadingView;
        View containerView = this.container;
        // The hiding is wrapped so that an exception here becomes a discarded failure value
        // instead of being thrown from the callback.
        try {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            containerView.setVisibility(View.GONE);
        } catch (Throwable th2) {
            ResultKt.createFailure(th2);
        }
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdLoaded(boolean z10) {
        this.nativeAdCallback.trackShowed(z10);
        this.loadedCallback.onAdsLoaded();
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
