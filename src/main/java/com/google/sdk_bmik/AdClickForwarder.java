/*
 * Adapts AdClickListener callbacks to an AdsActionTracker. Click, impression and close events,
 * with their boolean flag, are passed straight to the tracker, while onOpened does nothing.
 */
package com.google.sdk_bmik;

public final class AdClickForwarder extends AdClickListener {
    /**
     * Every forwarded event goes here; it is set once in the constructor and is never
     * null-checked, so it must not be null.
     */
    public final AdsActionTracker tracker;

    public AdClickForwarder(AdsActionTracker adsActionTracker) {
        this.tracker = adsActionTracker;
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onClicked(boolean z10) {
        this.tracker.onClicked(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onImpression(boolean z10) {
        this.tracker.onImpression(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onClosed(boolean z10) {
        this.tracker.onClosed(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onOpened() {
        // no-op
    }
}
