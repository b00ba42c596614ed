/*
 * AdsLoadedCallback that passes both load outcomes on to a wrapped callback and drops them when
 * that callback is null.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class ForwardingAdsListener extends AdsLoadedCallback {
    /**
     * Null is allowed; both overrides check it on every call, so a null delegate turns them into
     * no-ops.
     */
    public final AdsLoadedCallback delegate;

    public ForwardingAdsListener(AdsLoadedCallback adAdapter) {
        super();
        this.delegate = adAdapter;
    }

    @Override
    public final void onAdsLoadFail() {
        AdsLoadedCallback adAdapter = this.delegate;
        if (adAdapter != null) {
            adAdapter.onAdsLoadFail();
        }
    }

    @Override
    public final void onAdsLoaded() {
        AdsLoadedCallback adAdapter = this.delegate;
        if (adAdapter != null) {
            adAdapter.onAdsLoaded();
        }
    }
}
