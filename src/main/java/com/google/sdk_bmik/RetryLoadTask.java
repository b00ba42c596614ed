/*
 * A Runnable that, when run, clears the BaseAdsManager's secondary-showing flag by calling
 * setAdsShowingSecondary(false).
 */
package com.google.sdk_bmik;

public final class RetryLoadTask implements Runnable {
    public final BaseAdsManager listener;

    public RetryLoadTask(BaseAdsManager baseAdsManager) {
        listener = baseAdsManager;
    }

    @Override
    public final void run() {
        listener.setAdsShowingSecondary(false);
    }
}
