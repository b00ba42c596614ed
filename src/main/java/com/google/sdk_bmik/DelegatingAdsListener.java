/*
 * Passes click, close and impression events, with their flags, straight to an ActionAdsWrapper;
 * opened events never reach the wrapper.
 */
package com.google.sdk_bmik;

public final class DelegatingAdsListener extends AdClickListener {
    public final ActionAdsWrapper delegate;

    public DelegatingAdsListener(ActionAdsWrapper actionAdsWrapper) {
        super();
        this.delegate = actionAdsWrapper;
    }

    @Override
    public final void onClicked(boolean flag) {
        this.delegate.onClicked(flag);
    }

    @Override
    public final void onClosed(boolean flag) {
        this.delegate.onClosed(flag);
    }

    @Override
    public final void onImpression(boolean flag) {
        this.delegate.onImpression(flag);
    }

    @Override
    public final void onOpened() {
    }
}
