/*
 * Relays click, impression and close events, with their flag, to an InterstitialActionTracker; the
 * open event is not forwarded.
 */
package com.google.sdk_bmik;

public final class ForwardingListener extends AdClickListener {
    public final InterstitialActionTracker listener;

    /**
     * The tracker is called without a null check, so it must be non-null.
     */
    public ForwardingListener(InterstitialActionTracker tracker) {
        this.listener = tracker;
    }

    @Override
    public final void onClicked(boolean z) {
        this.listener.onClicked(z);
    }

    @Override
    public final void onImpression(boolean z) {
        this.listener.onImpression(z);
    }

    @Override
    public final void onClosed(boolean z) {
        this.listener.onClosed(z);
    }

    @Override
    public final void onOpened() {
    }
}
