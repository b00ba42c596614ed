/*
 * Deferred step of a resize, chosen by mode.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.richmedia.util.ViewUtils;

public final class ResizeRunnable  implements Runnable {
    public final int mode;
    public final ResizeController controller;

    public ResizeRunnable(ResizeController controller, int mode){
            this.mode = mode;
            this.controller = controller;
        }
    @Override
    public final void run() {
        // Mode 0 tells the controller's listener, if one is set, that the resize finished; any
        // other mode detaches the close view from its parent.
        switch (mode) {
            case 0:
                Objects.onNotNull(controller.listener, new ResizeConsumer(controller,1));
                break;
            default:
                ViewUtils.removeFromParent(controller.closeView);
                break;
        }
    }
}
