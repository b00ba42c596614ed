/*
 * Turns a banner load result into tracking, a listener call and view changes. Success tracks a
 * show, notifies the listener and hides only the loading placeholder, leaving the container
 * visible. Failure tracks the failure and notifies the listener before changing the views below.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import app.ads.banner.ForwardingAdListener;
import callbacks.AdsLoadedCallback;

public final class BannerLoadCallback implements AdLoadListener {
    public final AdsActionBase adHolder;

    public final AdsLoadedCallback loadListener;

    public final View loadingView;

    public final ViewGroup container;

    public BannerLoadCallback(AdsActionBase bannerState, ForwardingAdListener forwardingAdListener, ViewGroup loadingView, ViewGroup container) {
        this.adHolder = bannerState;
        this.loadListener = forwardingAdListener;
        this.loadingView = loadingView;
        this.container = container;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        this.adHolder.trackFailed(flag);
        this.loadListener.onAdsLoadFail();
        View view = this.loadingView;
        View view2 = this.container;
        // View changes are wrapped so any throwable is logged rather than thrown back to the
        // caller.
        try {
            if (view != null) {
                // On failure both the placeholder and the whole
                // container are removed from layout.
                view.setVisibility(View.GONE);
            }
            // The container has no null test; a null container raises an exception that the catch
            // logs.
            view2.setVisibility(View.GONE);
        } catch (Throwable throwable) {
            TrackingEventLogger.logException(throwable);
        }
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        this.adHolder.trackShowed(flag);
        this.loadListener.onAdsLoaded();
        View view = this.loadingView;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
