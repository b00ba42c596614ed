package com.google.sdk_bmik;

/**
 * No-op implementation of [AdsCallback]. Both [onReady] and
 * [onStateChanged] do nothing.
 */
public final class NoOpAdCallback implements AdsCallback {

    @Override
    public void onReady() {

    }

    /**
     * Both callbacks return at once, so a readiness change reaches no one.
     */
    @Override
    public void onStateChanged(boolean isReady) {

    }

}
