/*
 * Runnable that clears the showing state of an InterstitialAdManager by calling
 * setAdsShowing(false) each time it runs.
 */
package com.google.sdk_bmik;

public final class LoadInterRunnable implements Runnable {
    public final InterstitialAdManager target;

    public LoadInterRunnable(final InterstitialAdManager target) {
        this.target = target;
    }

    @Override
    public final void run() {
        target.setAdsShowing(false);
    }
}
