package app.ads.banner;

import listeners.AdListener2;

/**
 * Forwards load results to an optional delegate; clicks go to the superclass handler.
 */
public final class ForwardingAdListener extends AdListener2 {
    public final AdListener2 delegate;

    public ForwardingAdListener(AdListener2 adListener2) {
        this.delegate = adListener2;
    }

    @Override // listeners.AdListener2
    public final void onAdsLoadFail() {
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoadFail();
        }
    }

    @Override // listeners.AdListener2
    public final void onAdsLoaded() {
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdsLoaded();
        }
    }
}
