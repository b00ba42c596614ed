/*
 * When run, sets the target InterstitialAdMobController's full-ads-showing flag back to false, so
 * that reset can be deferred.
 */
package com.google.sdk_bmik;

public final class ResetRunnable implements Runnable {
    public final InterstitialAdMobController target;

    public ResetRunnable(InterstitialAdMobController interAdMobController) {
        this.target = interAdMobController;
    }

    @Override
    public final void run() {
        this.target.setFullAdsShowing(false);
    }
}
