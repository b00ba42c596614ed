/*
 * Passes load success and load failure straight on to an optional AdsLoadedCallback; with a null
 * delegate, both events are dropped.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class ForwardingAdsListener3 extends AdsLoadedCallback {
    public final AdsLoadedCallback delegate;

    /**
     * A null delegate is allowed, because each callback checks for it.
     */
    public ForwardingAdsListener3(AdsLoadedCallback adsLoadedCallback) {
        this.delegate = adsLoadedCallback;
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
    }
}
