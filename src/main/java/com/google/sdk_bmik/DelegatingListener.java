/*
 * Passes onReady and onStateChanged on to the wrapped AdsCallback when one was given, and
 * otherwise ignores them.
 */
package com.google.sdk_bmik;

public final class DelegatingListener implements AdsCallback {
    public final AdsCallback delegate;

    public DelegatingListener(AdsCallback adsCallback) {
        this.delegate = adsCallback;
    }

    @Override
    public final void onReady() {
        AdsCallback adsCallback = this.delegate;
        if (adsCallback != null) {
            adsCallback.onReady();
        }
    }

    @Override
    public final void onStateChanged(boolean z) {
        AdsCallback adsCallback = this.delegate;
        if (adsCallback != null) {
            adsCallback.onStateChanged(z);
        }
    }
}
