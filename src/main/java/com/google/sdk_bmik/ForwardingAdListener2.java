/*
 * Forwards only successful load callbacks to an optional delegate; load failures are dropped, so
 * the delegate never hears about them.
 */
package com.google.sdk_bmik;

public final class ForwardingAdListener2 implements AdLoadListener {
    public final AdLoadListener delegate;

    public ForwardingAdListener2(AdLoadListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAdLoaded(boolean isLoaded) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(isLoaded);
        }
    }

    @Override
    public void onAdFailedToLoad(boolean isLoaded) {
    }
}
