package com.google.sdk_bmik;

import listeners.AdListener2;

/**
 * Forwards both events to delegate. A null delegate turns every call into a no-op.
 */
public final class DelegatingAdsCallback extends AdListener2 {

    public final AdListener2 delegate;

    public DelegatingAdsCallback(AdListener2 adListener2) {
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
