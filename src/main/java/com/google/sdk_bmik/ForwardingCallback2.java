/*
 * Passes state changes and readiness to a wrapped AdsCallback, skipping each call when the
 * delegate is null.
 */
package com.google.sdk_bmik;

public final class ForwardingCallback2 implements AdsCallback {
    public final AdsCallback delegate;

    public ForwardingCallback2(AdsCallback adsCallback) {
        this.delegate = adsCallback;
    }

    @Override
    public void onStateChanged(boolean enabled) {
        if (delegate != null) {
            delegate.onStateChanged(enabled);
        }
    }

    @Override
    public void onReady() {
        if (delegate != null) {
            this.delegate.onReady();
        }
    }
}
