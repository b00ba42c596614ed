/*
 * Adapts a one-argument onAdsShowed to the wrapped listener's two-argument form by adding the
 * label Open_Ad. Dismiss and show-fail events are forwarded unchanged.
 */
package com.google.sdk_bmik;

import listener.AdsShowCallback;

public final class OpenAdCallbackAdapter implements AdsShowCallback {

    public final AdsShowCallback listener;

    public OpenAdCallbackAdapter(AdsShowCallback adsLoadListener) {
        this.listener = adsLoadListener;
    }

    @Override
    public final void onAdsDismiss() {
        this.listener.onAdsDismiss();
    }

    @Override
    public final void onAdsShowFail(int errorCode) {
        this.listener.onAdsShowFail(errorCode);
    }

    @Override
    public final void onAdsShowed(int priority) {
        this.listener.onAdsShowed(priority, "Open_Ad");
    }

    /**
     * Timeouts are dropped; the wrapped listener never hears of them.
     */
    @Override
    public final void onAdsShowTimeout() {
    }
}
