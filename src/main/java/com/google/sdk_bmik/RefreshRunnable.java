/*
 * Runnable that calls cancelResetTask on its InterAdsController when run. It keeps no other state.
 */
package com.google.sdk_bmik;

public final class RefreshRunnable implements Runnable {
    public final InterAdsController owner;
    public RefreshRunnable(InterAdsController interAdsController) {
        this.owner = interAdsController;
    }

    @Override
    public void run() {
        owner.cancelResetTask();
    }
}
