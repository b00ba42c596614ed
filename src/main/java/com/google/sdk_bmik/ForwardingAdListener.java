/*
 * Passes successful load notifications on to a wrapped AdLoadListener and drops failure
 * notifications; a null wrapped listener makes both calls do nothing.
 */
package com.google.sdk_bmik;

public final class ForwardingAdListener implements AdLoadListener {
    public final AdLoadListener listener;

    public ForwardingAdListener(AdLoadListener ikmNativeAdListener) {
        this.listener = ikmNativeAdListener;
    }

    @Override
    public void onAdFailedToLoad(boolean result) {
    }

    @Override
    public void onAdLoaded(boolean result) {
        AdLoadListener ikmNativeAdListener = this.listener;
        if (ikmNativeAdListener != null) {
            ikmNativeAdListener.onAdLoaded(result);
        }
    }
}
