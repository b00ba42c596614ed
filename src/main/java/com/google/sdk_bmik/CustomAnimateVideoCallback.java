/*
 * Listens for an ad's video events and, once the video ends, makes the custom animate view of the
 * given IkmWALF widget visible.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;
import com.google.android.gms.ads.VideoController;

public final class CustomAnimateVideoCallback extends VideoController.VideoLifecycleCallbacks {
    public final IkmWALF lottie;

    public CustomAnimateVideoCallback(IkmWALF ikmWALF) {
        super();
        this.lottie = ikmWALF;
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public final void onVideoEnd() {
        View customAnimateView;
        super.onVideoEnd();
        IkmWALF ikmWALF = this.lottie;
        // Does nothing when no widget was supplied or the widget has no custom animate view.
        if (ikmWALF == null || (customAnimateView = ikmWALF.getCustomAnimateView()) == null) {
            return;
        }
        customAnimateView.setVisibility(View.VISIBLE);
    }
}
