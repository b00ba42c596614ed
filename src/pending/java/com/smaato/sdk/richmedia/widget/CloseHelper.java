/*
 * Runs the close sequence for a rich media view. It tells the MRAID presenter to handle the close
 * and removes the close button from the friendly obstructions. If requested, it then refreshes the
 * ad view with the web view.
 */
package com.smaato.sdk.richmedia.widget;

import android.app.Dialog;
import android.widget.ImageButton;

public final class CloseHelper {

    public Dialog dialog;

    public static void close(
            final CloseTarget target,
            final ClosableView closeView
    ) {

        final ImageButton closeButton = closeView.getCloseButton();

        // Any CloseTarget that is not a CloseParams throws ClassCastException here.
        final CloseParams params = (CloseParams) target;
        final RichMediaAdContentView view = params.view;
        view.mraidPresenter.handleClose();
        view.richMediaViewCallback.removeFriendlyObstruction(closeButton);
        if (params.updateView) {
            view.richMediaViewCallback.updateAdView(view.webView);
        }
    }

}
