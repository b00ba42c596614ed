package com.google.sdk_bmik;

/**
 * Forwards each result to the optional delegate, then always clears the loading flag on loadGate.
 */
public final class ChainedAdListener implements AdLoadCallback2 {

    public final AdLoadCallback2 delegate;
    public final AdmobBannerAds loadGate;

    public ChainedAdListener(AdLoadCallback2 delegate, AdmobBannerAds loadGate) {
        this.delegate = delegate;
        this.loadGate = loadGate;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        AdLoadCallback2 delegate = this.delegate;
        if (delegate != null) {
            // Failure is always forwarded as false, whatever flag arrived.
            delegate.onAdFailedToLoad(false);
        }
        loadGate.setLoading(false);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        AdLoadCallback2 delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(flag);
        }
        loadGate.setLoading(false);
    }
}
