/*
 * When run, sets the target InterstitialAdManager's parallel-loading flag back to false, so that
 * reset can be scheduled for later.
 */
package com.google.sdk_bmik;

public final class CancelRunnable implements Runnable {
    public final InterstitialAdManager target;

    public CancelRunnable(InterstitialAdManager interAdManager) {
        this.target = interAdManager;
    }

    @Override
    public final void run() {
        this.target.setParallelLoading(false);
    }
}
