/*
 * Runnable that clears the showing state of an InterstitialAdMobController by calling
 * setAdsShowing(false) each time it runs.
 */
package com.google.sdk_bmik;

public final class OpenAdsRunnable implements Runnable {
    public final InterstitialAdMobController target;

    public OpenAdsRunnable(InterstitialAdMobController controller) {
        target = controller;
    }

    @Override
    public final void run() {
        target.setAdsShowing(false);
    }
}
