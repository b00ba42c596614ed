/*
 * Forwards click, close and impression events to a ViewAdsHolder, and on a click also calls
 * onAdClick on the given AdsLoadedCallback; opened events are ignored.
 */
package com.google.sdk_bmik;

import app.ads.banner.PassThroughAdListener;
import callbacks.AdsLoadedCallback;

public final class ClickTrackingAdsListener extends AdClickListener {
    public final AdsLoadedCallback clickListener;
    public final ViewAdsHolder delegate;

    public ClickTrackingAdsListener(ViewAdsHolder viewAdsHolder, PassThroughAdListener passThroughAdListener) {
        super();
        this.delegate = viewAdsHolder;
        this.clickListener = passThroughAdListener;
    }

    @Override
    public final void onClicked(boolean flag) {
        this.delegate.onClicked(flag);
        // The holder is told first, so an exception from the holder means onAdClick is never
        // called.
        this.clickListener.onAdClick();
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
