/*
 * Forwards both load outcomes unchanged to a wrapped AdsLoadedCallback, and does nothing for
 * either when that callback is null.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class AdsLoadForwarder extends AdsLoadedCallback {
    /**
     * Nullable. Each method reads it once and skips the call if it is null.
     */
    public final AdsLoadedCallback listener;

    public AdsLoadForwarder(AdsLoadedCallback adsLoadedCallback) {
        this.listener = adsLoadedCallback;
    }

    @Override
    public final void onAdsLoadFail() {
        AdsLoadedCallback adsLoadedCallback = this.listener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        AdsLoadedCallback adsLoadedCallback = this.listener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoaded();
        }
    }
}
