/*
 * Passes load success and load failure on to a wrapped AdsLoadedCallback, and does nothing when
 * that callback is null. Clicks are not overridden, so they use the AdsLoadedCallback default.
 */
package app.ads.banner;

import callbacks.AdsLoadedCallback;

public final class ForwardingAdListener extends AdsLoadedCallback {
    public final AdsLoadedCallback delegate;

    public ForwardingAdListener(AdsLoadedCallback adListener2) {
        this.delegate = adListener2;
    }

    @Override // listeners.AdListener2
    public final void onAdsLoadFail() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
    }

    @Override // listeners.AdListener2
    public final void onAdsLoaded() {
        AdsLoadedCallback adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
