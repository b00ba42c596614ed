/*
 * Runnable that, when run, marks the controller's floor ad as no longer showing.
 */
package com.google.sdk_bmik;

public final class CloseAdRunnable implements Runnable {
	public final InterstitialAdMobController target;

	public CloseAdRunnable(InterstitialAdMobController interstitialAdMobLoader) {
		this.target = interstitialAdMobLoader;
	}

	@Override
	public final void run() {
		this.target.setFloorAdsShowing(false);
	}
}
