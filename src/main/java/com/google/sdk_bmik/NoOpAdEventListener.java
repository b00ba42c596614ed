package com.google.sdk_bmik;

/**
 * AdsCallback whose onReady and onStateChanged both ignore the call.
 */
public final class NoOpAdEventListener implements AdsCallback {
    @Override
    public final void onReady() {
    }

    @Override
    public final void onStateChanged(boolean z) {
    }
}
