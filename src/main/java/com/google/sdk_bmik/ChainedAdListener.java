/*
 * Load listener that forwards the outcome to an optional delegate and then clears the loading flag
 * on the banner ads object, however the load ends.
 */
package com.google.sdk_bmik;

public final class ChainedAdListener implements AdLoadListener {

    public final AdLoadListener delegate;
    public final AdmobBannerAds loadGate;

    public ChainedAdListener(AdLoadListener delegate, AdmobBannerAds loadGate) {
        this.delegate = delegate;
        this.loadGate = loadGate;
    }

    @Override
    public final void onAdFailedToLoad(boolean flag) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            // Failure is forwarded as false whatever flag arrived, while success passes its flag
            // through.
            delegate.onAdFailedToLoad(false);
        }
        loadGate.setLoading(false);
    }

    @Override
    public final void onAdLoaded(boolean flag) {
        AdLoadListener delegate = this.delegate;
        if (delegate != null) {
            delegate.onAdLoaded(flag);
        }
        loadGate.setLoading(false);
    }
}
