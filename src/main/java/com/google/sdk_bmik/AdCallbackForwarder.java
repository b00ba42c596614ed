/*
 * Adapts a ViewVisibilityAdListener to the AdLoadListener interface: each load failure or success,
 * with its boolean flag, is passed straight to the matching handler on target.
 */
package com.google.sdk_bmik;

public final class AdCallbackForwarder implements AdLoadListener {
    public final ViewVisibilityAdListener target;

    public AdCallbackForwarder(ViewVisibilityAdListener target) {
        super();
        this.target = target;
    }

    @Override
    public final void onAdFailedToLoad(boolean value) {
        this.target.handleAdFailedToLoad(value);
    }

    @Override
    public final void onAdLoaded(boolean value) {
        this.target.handleAdLoaded(value);
    }
}
