/*
 * Adapts the load-listener interface onto ViewHidingAdsCallback. A failed load goes to trackFailed
 * and a successful load to trackShowed, each with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class CallbackForwarder implements AdLoadListener {
    public final ViewHidingAdsCallback target;

    public CallbackForwarder(ViewHidingAdsCallback viewHidingAdsCallback) {
        this.target = viewHidingAdsCallback;
    }

    @Override
    public final void onAdFailedToLoad(boolean bool) {
        this.target.trackFailed(bool);
    }

    @Override
    public final void onAdLoaded(boolean bool) {
        this.target.trackShowed(bool);
    }
}
