/*
 * Forwards clicks, load failures and load successes unchanged to a wrapped AdsLoadedCallback, and
 * skips each call when it is null. Unlike ForwardingAdListener, it also forwards clicks.
 */
package app.ads.banner;

import callbacks.AdsLoadedCallback;

public final class PassThroughAdListener extends AdsLoadedCallback {
    /**
     * Fixed at construction; if it is null, every callback becomes a no-op.
     */
    public final AdsLoadedCallback delegate;

    public PassThroughAdListener(AdsLoadedCallback adListener2) {
        this.delegate = adListener2;
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdClick() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClick();
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoadFail() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoaded() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
