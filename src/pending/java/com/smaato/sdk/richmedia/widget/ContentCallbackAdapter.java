/*
 * Routes events from the rich media web view to the owning content view's callback and MRAID
 * presenter. Most events go only to the callback; MRAID URLs go only to the presenter, and a
 * finished load goes to both.
 */
package com.smaato.sdk.richmedia.widget;

public final class ContentCallbackAdapter extends RichMediaWebViewCallbackAdapter {

    public final RichMediaAdContentView view;

    public ContentCallbackAdapter(RichMediaAdContentView view) {
        this.view = view;
    }

    @Override
    public final void onWebViewLoaded() {
        // The callback hears about the load before the presenter is told the HTML is ready.
        view.richMediaViewCallback.onWebViewLoaded(view);
        view.mraidPresenter.onHtmlLoaded();
    }

    @Override
    public final void handleMraidUrl(String url, boolean byUser) {
        view.mraidPresenter.handleMraidUrl(url, byUser);
    }

    @Override
    public final void onUrlClicked(String url) {
        view.richMediaViewCallback.onUrlClicked(view, url);
    }

    @Override
    public final void onRenderProcessGone() {
        view.richMediaViewCallback.onRenderProcessGone(view);
    }

    @Override
    public final void onAdViolation(String description, String reason) {
        view.richMediaViewCallback.onAdViolation(description, reason);
    }
}
