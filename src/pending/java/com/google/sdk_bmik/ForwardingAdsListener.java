package com.google.sdk_bmik;

import adlisteners.AdListener2;

/**
 * Passes load events on to delegate. With a null delegate, both calls do nothing.
 */
public final class ForwardingAdsListener extends AdListener2 {
    public final AdListener2 delegate;

    public ForwardingAdsListener(AdListener2 adAdapter) {
        super();
        this.delegate = adAdapter;
    }

    @Override
    public final void onAdsLoadFail() {
        AdListener2 adAdapter = this.delegate;
        if (adAdapter != null) {
            adAdapter.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        AdListener2 adAdapter = this.delegate;
        if (adAdapter != null) {
            adAdapter.onAdsLoaded();
        }
    }
}
