/*
 * Adapts AdLoadListener to DelegatingAdListener: a loaded result goes to trackShowed and a failed
 * one to trackFailed, with the flag passed through unchanged.
 */
package com.google.sdk_bmik;

public final class LoadListenerAdapter implements AdLoadListener {
    public final DelegatingAdListener listener;

    public LoadListenerAdapter(DelegatingAdListener delegatingListener) {
        this.listener = delegatingListener;
    }

    @Override
    public void onAdFailedToLoad(boolean success) {
        DelegatingAdListener forwardingListener = listener;
        forwardingListener.trackFailed(success);
    }

    @Override
    public void onAdLoaded(boolean success) {
        DelegatingAdListener forwardingListener = listener;
        forwardingListener.trackShowed(success);
    }
}
