package com.google.sdk_bmik;

/**
 * Forwards click, impression and close events unchanged to the tracker; the opened event is
 * dropped and never reaches it.
 */
public final class AdClickForwarder extends AdClickListener {
    public final AdsActionTracker tracker;

    public AdClickForwarder(AdsActionTracker adsActionTracker) {
        this.tracker = adsActionTracker;
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onAdClicked(boolean z10) {
        this.tracker.onAdClicked(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onAdImpression(boolean z10) {
        this.tracker.onAdImpression(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onAdClosed(boolean z10) {
        this.tracker.onAdClosed(z10);
    }

    @Override // com.google.sdk_bmik.AdClickListener
    public final void onAdOpened() {
        // no-op
    }
}
