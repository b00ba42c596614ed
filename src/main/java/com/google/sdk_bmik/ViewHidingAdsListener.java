/*
 * Forwards load results to an optional AdsLoadedCallback. On failure it also sets the given
 * container to GONE, which removes the container from layout.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;

public final class ViewHidingAdsListener extends AdsLoadedCallback {
    public final AdsLoadedCallback delegate;
    public final ViewGroup container;

    public ViewHidingAdsListener(ViewGroup viewGroup, AdsLoadedCallback adsLoadedCallback) {
        // Both arguments may be null; each use checks them.
        this.delegate = adsLoadedCallback;
        this.container = viewGroup;
    }

    @Override
    public final void onAdsLoaded() {
        AdsLoadedCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoaded();
        }
    }

    @Override
    public final void onAdsLoadFail() {
        AdsLoadedCallback callback = this.delegate;
        if (callback != null) {
            callback.onAdsLoadFail();
        }
        // Set after the delegate runs, so GONE overrides any visibility the delegate sets; a null
        // container is skipped.
        View view = this.container;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
