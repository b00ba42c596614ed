/*
 * Runnable that, each time it runs, calls retryLoad(false) on the manager given at construction.
 */
package com.google.sdk_bmik;

public final class ManagerRetryRunnable implements Runnable {
    public final BaseAdsManager manager;

    public ManagerRetryRunnable(BaseAdsManager baseAdsManager) {
        this.manager = baseAdsManager;
    }

    @Override
    public final void run() {
        this.manager.retryLoad(false);
    }
}
