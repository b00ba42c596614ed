package com.google.sdk_bmik;

/**
 * Passes load successes on to the wrapped listener and drops load failures.
 */
public final class ForwardingAdListener implements AdLoadCallback2 {
    public final AdLoadCallback2 listener;

    public ForwardingAdListener(AdLoadCallback2 ikmNativeAdListener) {
        this.listener = ikmNativeAdListener;
    }

    @Override
    public void onAdFailedToLoad(boolean result) {
    }

    @Override
    public void onAdLoaded(boolean result) {
        AdLoadCallback2 ikmNativeAdListener = this.listener;
        if (ikmNativeAdListener != null) {
            ikmNativeAdListener.onAdLoaded(result);
        }
    }
}
