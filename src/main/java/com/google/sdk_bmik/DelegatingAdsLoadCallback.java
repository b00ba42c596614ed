/*
 * Adapts a possibly null AdsLoadedCallback into another AdsLoadedCallback, forwarding load success
 * and failure to it when present and doing nothing otherwise, so null is a valid constructor
 * argument.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class DelegatingAdsLoadCallback extends AdsLoadedCallback {

    public final AdsLoadedCallback delegate;

    public DelegatingAdsLoadCallback(AdsLoadedCallback adsLoadedCallback) {
        this.delegate = adsLoadedCallback;
    }

    @Override
    public final void onAdsLoadFail() {
        AdsLoadedCallback adsLoadedCallback = this.delegate;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        AdsLoadedCallback adsLoadedCallback = this.delegate;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoaded();
        }
    }
}
