/*
 * Touch listener that passes each event and the gesture detector to a static handleTouch method on
 * one of three view classes, chosen by mode.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class TouchListener implements View.OnTouchListener {

    public final int mode;
    public final GestureDetector detector;

    public TouchListener(GestureDetector detector, int mode) {
        this.mode = mode;
        this.detector = detector;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Mode 0 uses RichMediaWebView, mode 1 uses VideoPlayerView, and any other value uses
        // VastElementView. The chosen method's return value decides whether the touch is consumed.
        switch (mode) {
            case 0:
                return RichMediaWebView.handleTouch(detector, v, event);
            case 1:
                return VideoPlayerView.handleTouch(detector, v, event);
            default:
                return VastElementView.handleTouch(detector, v, event);
        }

    }
}
