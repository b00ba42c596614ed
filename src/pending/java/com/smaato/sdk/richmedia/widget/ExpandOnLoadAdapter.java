/*
 * Web view callback used during expansion. It waits for the loaded signal, then either expands or
 * reports failure, depending on whether an ad violation arrived first. violated is the only
 * mutable state and is never reset, so a single violation fails every later load through the same
 * instance.
 */
package com.smaato.sdk.richmedia.widget;

import android.widget.FrameLayout;

public final class ExpandOnLoadAdapter extends RichMediaWebViewCallbackAdapter {
    public final RichMediaAdContentView view;
    public final FrameLayout layout;
    public final boolean allowExpand;
    public boolean violated;

    public ExpandOnLoadAdapter(RichMediaAdContentView view, FrameLayout layout, boolean allowExpand) {
        this.view = view;
        this.layout = layout;
        this.allowExpand = allowExpand;
    }

    @Override
    public final void onAdViolation(String description, String reason) {
        violated = true;
        view.richMediaViewCallback.onAdViolation(description, reason);
    }

    @Override
    public final void onRenderProcessGone() {
        // A crashed render process counts as a failed expansion.
        view.mraidPresenter.onFailedToExpand();
    }

    @Override
    public final void onWebViewLoaded() {
        if (violated) {
            view.mraidPresenter.onFailedToExpand();
        } else {
            // The expansion into the stored layout happens before the ad view is updated with
            // twoPartWebView.
            view.performExpand(layout, allowExpand);
            view.richMediaViewCallback.updateAdView(view.twoPartWebView);
        }
    }
}
