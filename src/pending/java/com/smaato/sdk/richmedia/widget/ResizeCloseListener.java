/*
 * Close-button listener for a resized ad that forwards the click to the controller's resize
 * listener through ResizeConsumer mode 0. It does nothing while that listener is null.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;

public final class ResizeCloseListener implements ClosableView.OnCloseClickListener {

    public final ResizeController controller;

    public ResizeCloseListener(ResizeController controller) {
        this.controller = controller;
    }

    @Override
    public final void onCloseClick() {
        Objects.onNotNull(controller.listener, new ResizeConsumer(controller,0));
    }
}
