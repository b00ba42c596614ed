/*
 * Relays load success and failure to a wrapped AdsLoadedCallback. A null delegate turns both calls
 * into no-ops instead of throwing.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class ForwardingAdsCallback extends AdsLoadedCallback {
    public final AdsLoadedCallback listener;
    public  ForwardingAdsCallback(AdsLoadedCallback adsLoadedCallback) {
        super();
        this.listener = adsLoadedCallback;
    }

    @Override
    public void onAdsLoadFail() {
        if (listener != null) {
            listener.onAdsLoadFail();
        }
    }

    @Override
    public void onAdsLoaded() {
        if (listener != null) {
            listener.onAdsLoaded();
        }
    }
}
