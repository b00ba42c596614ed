/*
 * Passes click, close and impression events to a SecondaryActionAdsScript and also tells the
 * ads-loaded callback when the ad is clicked.
 */
package com.google.sdk_bmik;

public final class ClickTrackingAdCallback extends AdClickListener {
    public final SecondaryActionAdsScript handler;
    public final callbacks.AdsLoadedCallback listener;

    public ClickTrackingAdCallback(SecondaryActionAdsScript adStateHandler, callbacks.AdsLoadedCallback adsLoadedCallback) {
        this.handler = adStateHandler;
        this.listener = adsLoadedCallback;
    }

    @Override
    public final void onClicked(boolean z) {
        // The handler is told first, then the callback; clicks are the only event the callback
        // receives.
        this.handler.onClicked(z);
        this.listener.onAdClick();
    }

    @Override
    public final void onClosed(boolean z) {
        this.handler.onClosed(z);
    }

    @Override
    public final void onImpression(boolean z) {
        this.handler.onImpression(z);
    }

    @Override
    public final void onOpened() {
        // nothing to forward; only checks that the handler is present
        this.handler.getClass();
    }
}
