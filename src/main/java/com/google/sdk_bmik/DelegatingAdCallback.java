/*
 * Passes each click, close and impression event, with its flag, to an AdsListener; onOpened only
 * checks that the delegate is present.
 */
package com.google.sdk_bmik;

public final class DelegatingAdCallback extends AdClickListener {
    public final AdsListener delegate;

    public DelegatingAdCallback(AdsListener adStateDelegate) {
        this.delegate = adStateDelegate;
    }

    @Override
    public final void onClicked(boolean z) {
        this.delegate.onClicked(z);
    }

    @Override
    public final void onClosed(boolean z) {
        this.delegate.onClosed(z);
    }

    @Override
    public final void onImpression(boolean z) {
        this.delegate.onImpression(z);
    }

    @Override
    public final void onOpened() {
        // nothing to forward; only checks that the delegate is present
        this.delegate.getClass();
    }
}
