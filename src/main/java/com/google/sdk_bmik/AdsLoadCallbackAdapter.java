/*
 * Adapts an AdsLoadedCallback to the AdLoadListener interface, forwarding only failures.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class AdsLoadCallbackAdapter implements AdLoadListener {
    public final AdsLoadedCallback listener;

    public AdsLoadCallbackAdapter(AdsLoadedCallback adsLoadedCallback) {
        this.listener = adsLoadedCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        AdsLoadedCallback adsLoadedCallback = this.listener;
        if (adsLoadedCallback != null) {
            adsLoadedCallback.onAdsLoadFail();
        }
    }

    /**
     * Success is dropped, and neither method reads the flag, so the wrapped callback never gets
     * onAdsLoaded from here.
     */
    @Override
    public final void onAdLoaded(boolean flag) {
    }
}
