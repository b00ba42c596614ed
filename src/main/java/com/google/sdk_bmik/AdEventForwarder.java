/*
 * Every event ends in one call on listener: the short-form methods call it directly, and the
 * full-name methods pass through the short forms with false. The target is a public final field,
 * so it is fixed at construction.
 */
package com.google.sdk_bmik;

/**
 * The base listener that BannerAdsController hands to every banner network: each event of the
 * shown banner (click, close, impression, open) goes on unchanged to the controller's tracking
 * listener. The full event names that some banner loaders call arrive as the short ones with
 * false.
 */
public final class AdEventForwarder extends AdClickListener implements AdsListener {
    public final DelegatingAdListener listener;

    public AdEventForwarder(DelegatingAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onOpened() {
        this.listener.onOpened();
    }

    @Override
    public void onClicked(boolean flag) {
        this.listener.onClicked(flag);
    }

    @Override
    public void onClosed(boolean flag) {
        this.listener.onClosed(flag);
    }

    @Override
    public void onImpression(boolean flag) {
        this.listener.onImpression(flag);
    }

    /**
     * Because onClicked is overridden to call listener instead of the AdsListener default, which
     * calls onAdClicked, this pair cannot call each other in a loop; the same holds for the other
     * three events.
     */
    @Override
    public void onAdClicked() {
        onClicked(false);
    }

    @Override
    public void onAdImpression() {
        onImpression(false);
    }

    @Override
    public void onAdOpened() {
        onOpened();
    }

    @Override
    public void onAdClosed() {
        onClosed(false);
    }
}
