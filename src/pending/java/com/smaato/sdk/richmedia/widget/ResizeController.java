/*
 * Holds what a resize needs: a logger, the host layout, the target bounds and the controller's own
 * close view. It also holds a listener that can be set later.
 */
package com.smaato.sdk.richmedia.widget;

import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

public final class ResizeController {

    public final ClosableView closeView;
    public final Logger logger;
    public final View layout;
    public final Rect rect;
    public ResizeManager$Listener listener;

    public ResizeController(Logger logger, FrameLayout layout, Rect rect) {

        this.logger = Objects.requireNonNull(logger);
        this.layout = Objects.requireNonNull(layout);
        this.rect = Objects.requireNonNull(rect);

        closeView = new ClosableView(layout.getContext());
        // The close view is built from the layout's context and wired back to this controller, so
        // a click reads listener when it happens, not at construction.
        closeView.setOnCloseClickListener(new ResizeCloseListener(this));
    }
}
