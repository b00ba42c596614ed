package app.ads.banner;

import listeners.AdListener2;

/**
 * Forwards all three callbacks to an optional delegate; a null delegate turns each one into a
 * no-op.
 */
public final class PassThroughAdListener extends AdListener2 {
    public final AdListener2 delegate;

    public PassThroughAdListener(AdListener2 adListener2) {
        this.delegate = adListener2;
    }

    @Override // listeners.AdListener2
    public final void onAdClick() {
        AdListener2 adListener2 = this.delegate;
        if (adListener2 != null) {
            adListener2.onAdClick();
        }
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
