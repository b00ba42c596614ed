/*
 * Thin adapter from AdClickListener events to a CustomLayoutNativeAdCallback; onOpened has no
 * counterpart on the target and is ignored.
 */
package com.google.sdk_bmik;

/**
 * Forwards close, impression and click events to the custom layout callback.
 */
public final class ForwardingAdState extends AdClickListener {
    /**
     * Used without a null check, so it must be non-null for any event to be forwarded.
     */
    public final CustomLayoutNativeAdCallback target;

    public ForwardingAdState(CustomLayoutNativeAdCallback customLayoutNativeAdCallback) {
        this.target = customLayoutNativeAdCallback;
    }

    @Override
    public void onClosed(boolean result) {
        this.target.onClosed(result);
    }

    @Override
    public void onImpression(boolean result) {
        this.target.onImpression(result);
    }

    @Override
    public void onClicked(boolean result) {
        this.target.onClicked(result);
    }

    @Override
    public void onOpened() {
    }
}
