/*
 * Turns each load outcome into three steps in a fixed order: tracking on the
 * CustomLayoutNativeAdCallback delegate, a callback to AdsLoadedCallback, then hiding the optional
 * view. The view is hidden on failure and on success alike.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;

public final class LoadCallbackWithView implements AdLoadListener {
    public final CustomLayoutNativeAdCallback delegate;
    public final AdsLoadedCallback listener;
    public final View view;

    /**
     * The delegate and listener are used without null checks, while the view may be null.
     */
    public LoadCallbackWithView(CustomLayoutNativeAdCallback delegate, AdsLoadedCallback listener, ViewGroup view) {
        this.delegate = delegate;
        this.listener = listener;
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(boolean result) {
        this.delegate.trackFailed(result);

        this.listener.onAdsLoadFail();
        if (this.view != null) {
            try {
                this.view.setVisibility(View.GONE);
            } catch (Throwable e) {
                // failure to hide the view is swallowed
                kotlin.ResultKt.createFailure(e);
            }
        }

    }

    @Override
    public void onAdLoaded(boolean result) {
        // The delegate is asked to track a show for a successful load before the listener hears of
        // it.
        this.delegate.trackShowed(result);
        this.listener.onAdsLoaded();
        if (this.view != null) {
            // Unlike the failure path, this setVisibility call is not guarded, so an exception
            // thrown here reaches the caller.
            this.view.setVisibility(View.GONE);
        }

    }
}
