/*
 * When the ad video ends, makes the custom animate view of the given IkmWALF visible, and does
 * nothing if the widget or its view is null.
 */
package com.google.sdk_bmik;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWALF;
import com.google.android.gms.ads.VideoController;

public final class VideoEndListener extends VideoController.VideoLifecycleCallbacks {

    public final IkmWALF walf;

    public VideoEndListener(IkmWALF ikmWALF) {
        this.walf = ikmWALF;
    }

    @Override
    public final void onVideoEnd() {
        super.onVideoEnd();
        IkmWALF ikmWALF = this.walf;
        View view = null;
        if (ikmWALF != null) {
            view = ikmWALF.getCustomAnimateView();
        }
        if (view != null) {
            // Only visibility is changed, and nothing here hides the view again.
            view.setVisibility(View.VISIBLE);
        }
    }
}
