/*
 * When a video ad finishes, shows the custom animate view of the attached widget.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;
import com.google.android.gms.ads.VideoController;

public final class VideoEndCallback extends VideoController.VideoLifecycleCallbacks {

    public final IkmWALF walfView;

    public VideoEndCallback(IkmWALF ikmWALF) {
        this.walfView = ikmWALF;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
        IkmWALF ikmWALF = this.walfView;
        // A null widget, or a widget without that view, leaves nothing to show, so the call does
        // nothing.
        View customAnimateView = ikmWALF != null ? ikmWALF.getCustomAnimateView() : null;
        if (customAnimateView != null) {
            customAnimateView.setVisibility(View.VISIBLE);
        }
    }
}
