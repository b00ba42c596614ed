/*
 * An AdsCallback that ignores both the ready event and the state-change event.
 */
package com.google.sdk_bmik;

public final class EmptyListener implements AdsCallback {
    @Override
    public final void onReady() {
    }

    @Override
    public final void onStateChanged(boolean z) {
    }
}
