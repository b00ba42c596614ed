/*
 * Pairs an optional load callback with a container view that is removed from the layout when no ad
 * loads.
 */
package com.google.sdk_bmik;

import android.view.View;
import android.view.ViewGroup;

import callbacks.AdsLoadedCallback;

/**
 * Forwards results to the optional listener. On failure it also hides the container after
 * notifying. Success leaves visibility unchanged.
 */
public final class HideContainerAdsListener extends AdsLoadedCallback {
    /**
     * Nullable. Without a container, a failure only notifies the listener.
     */
    public final ViewGroup container;
    /**
     * Nullable. When absent, a failure still hides the container.
     */
    public final AdsLoadedCallback listener;

    public HideContainerAdsListener(ViewGroup viewGroup, AdsLoadedCallback adsLoadedCallback) {
        this.listener = adsLoadedCallback;
        this.container = viewGroup;
    }

    @Override
    public void onAdsLoaded() {
        AdsLoadedCallback adsLoadedCallback = this.listener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoaded();
        }
    }

    @Override
    public void onAdsLoadFail() {
        AdsLoadedCallback adsLoadedCallback = this.listener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoadFail();
        }
        View view = this.container;
        if (view != null) {
            // GONE rather than INVISIBLE, so the container also stops taking layout space.
            view.setVisibility(View.GONE);
        }
    }
}
