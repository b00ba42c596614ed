/*
 * Runnable whose only effect, each time it runs, is to set fullShowingTimeout to false on the
 * InterstitialAdManager it was built with.
 */
package com.google.sdk_bmik;

public final class EnableHandleRunnable implements Runnable {
    public final InterstitialAdManager owner;

    public EnableHandleRunnable(InterstitialAdManager interstitialAdManager) {
        this.owner = interstitialAdManager;
    }

    @Override
    public final void run() {
        this.owner.setFullShowingTimeout(false);
    }
}
