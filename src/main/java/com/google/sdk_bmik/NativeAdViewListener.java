/*
 * On a native ad load result, notifies the callback, hides the optional view, and reports the
 * result with its flag to the controller's tracking. The order depends on the outcome: a load
 * calls the callback before tracking, while a failure tracks first. The callback and controller
 * must be non-null; the view may be null.
 */
package com.google.sdk_bmik;

import android.view.View;

import kotlin.ResultKt;
import callbacks.AdsLoadedCallback;

public final class NativeAdViewListener implements AdLoadListener {
    public final AdsLoadedCallback callback;
    public final CustomLayoutNativeAdCallback controller;
    public final View view;

    public NativeAdViewListener(CustomLayoutNativeAdCallback controller, AdsLoadedCallback adListener2, View view) {
        this.controller = controller;
        this.callback = adListener2;
        this.view = view;
    }

    @Override
    public void onAdLoaded(boolean isMate) {
        this.callback.onAdsLoaded();
        View view = this.view;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        this.controller.trackShowed(isMate);
    }

    @Override
    public void onAdFailedToLoad(boolean isMate) {
        this.controller.trackFailed(isMate);
        this.callback.onAdsLoadFail();
        View view = this.view;
        if (view != null) {
            // Any error from hiding the view is caught and dropped, so it does not escape the
            // load-failure callback.
            try {
                view.setVisibility(View.GONE);
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
    }
}
