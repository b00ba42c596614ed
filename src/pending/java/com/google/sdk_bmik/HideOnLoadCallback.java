package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import analytics.AdsTracker;
import app.ads.banner.BaseAdListener;
import callback.AdsLoadedCallback;

/**
 * On load failure hides both the loading view and the container; on success only the loading view
 * is hidden, so the container stays visible.
 */
public final class HideOnLoadCallback implements AdLoadCallback2 {
    public final CustomLayoutNativeAdCallback nativeAdCallback;
    public final AdsLoadedCallback loadedCallback;
    public final View loadingView;
    public final ViewGroup container;

    public HideOnLoadCallback(CustomLayoutNativeAdCallback customLayoutNativeAdCallback, BaseAdListener baseAdListener, ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.nativeAdCallback = customLayoutNativeAdCallback;
        this.loadedCallback = baseAdListener;
        this.loadingView = viewGroup;
        this.container = viewGroup2;
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdFailedToLoad(boolean z10) {
        this.nativeAdCallback.onLoadFailed(z10);
        this.loadedCallback.onAdsLoadFail();
        View view = this.loadingView;
        View containerView = this.container;
        try {
            // The loading view may be null and is skipped; the container is assumed non-null, and
            // any failure is caught and reported instead of thrown.
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            containerView.setVisibility(View.GONE);
        } catch (Throwable th2) {
            AdsTracker.toFailure(th2);
        }
    }

    @Override // com.google.sdk_bmik.AdLoadCallback2
    public final void onAdLoaded(boolean z10) {
        this.nativeAdCallback.onLoaded(z10);
        this.loadedCallback.onAdsLoaded();
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
