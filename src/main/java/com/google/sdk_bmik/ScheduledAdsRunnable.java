package com.google.sdk_bmik;

/**
 * Runnable for posting. Each run calls setDismissTimer(false) on the same controller.
 */
public final class ScheduledAdsRunnable implements Runnable {
    public final InterAdsController target;

    public ScheduledAdsRunnable(InterAdsController interAdsController) {
        this.target = interAdsController;
    }

    @Override
    public final void run() {
        this.target.setDismissTimer(false);
    }
}
