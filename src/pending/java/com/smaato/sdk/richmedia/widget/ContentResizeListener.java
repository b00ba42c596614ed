/*
 * Bridges resize manager events to the content view's MRAID presenter and view callback.
 */
package com.smaato.sdk.richmedia.widget;

import android.widget.ImageButton;

public final class ContentResizeListener implements ResizeManager$Listener {

    public final RichMediaAdContentView view;

    public ContentResizeListener(RichMediaAdContentView view) {
        this.view = view;
    }

    @Override
    public final void onCloseClicked(ImageButton closeButton) {
        // A close click while resized runs the same two steps as CloseHelper.close, but never
        // refreshes the ad view.
        view.mraidPresenter.handleClose();
        view.richMediaViewCallback.removeFriendlyObstruction(closeButton);
    }

    @Override
    public final void onResized(ImageButton closeButton) {
        // On success the presenter is notified first, then the callback receives the view.
        view.mraidPresenter.onWasResized();
        view.richMediaViewCallback.onAdResized(view);
    }

    @Override
    public final void onResizeFailed(String errorMessage) {
        view.mraidPresenter.onFailedToResize(errorMessage);
    }
}
