/*
 * Forwards native ad click, close and impression events to a CustomLayoutNativeAdCallback. Clicks
 * are also reported to an AdsLoadedCallback.
 */
package com.google.sdk_bmik;

import callbacks.AdsLoadedCallback;

public final class AdClickRelay extends AdClickListener {

    public final AdsLoadedCallback callback;

    public final CustomLayoutNativeAdCallback delegate;

    public AdClickRelay(CustomLayoutNativeAdCallback nativeCustomLayoutAds, AdsLoadedCallback adsLoadedCallback) {
        this.delegate = nativeCustomLayoutAds;
        this.callback = adsLoadedCallback;
    }

    @Override
    public final void onClicked(boolean flag) {
        // The delegate hears the click before the loaded-ads callback receives onAdClick.
        this.delegate.onClicked(flag);
        this.callback.onAdClick();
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
        // Only dereferences the delegate; no open event is forwarded.
        this.delegate.getClass();
    }
}
