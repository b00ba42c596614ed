/*
 * Passes load success and failure on to a wrapped AdsLoadedCallback and does nothing when that
 * callback is null. Callers can therefore hand in an optional listener without checking it.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class DelegatingAdsCallback extends AdsLoadedCallback {

    public final AdsLoadedCallback delegate;

    public DelegatingAdsCallback(AdsLoadedCallback adListener2) {
        this.delegate = adListener2;
    }

    @Override
    public final void onAdsLoadFail() {
        if (this.delegate != null) {
            this.delegate.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        if (this.delegate != null) {
            this.delegate.onAdsLoaded();
        }
    }
}
