/*
 * Single-tap handler shared by three view types; mode decides which type the stored group is cast
 * to. It always returns true, marking the tap as handled.
 */
package com.smaato.sdk.richmedia.widget;

import android.view.MotionEvent;
import android.view.ViewGroup;

import callbacks.MotionEventConsumer;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.StubOnGestureListener;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class GestureTapListener extends StubOnGestureListener {

    public final int mode;
    public final ViewGroup group;

    public GestureTapListener(ViewGroup group, int mode) {
        this.mode = mode;
        this.group = group;
    }


    @Override
    public final boolean onSingleTapUp(MotionEvent event) {
        // Mode 0 marks a RichMediaWebView as clicked. Mode 1 passes the event to the
        // VideoPlayerView presenter, but only when that presenter is non-null. Any other mode
        // marks a VastElementView as clicked and starts its delayed click. The group must match
        // the mode, or the cast throws.
        switch (mode) {
            case 0:
                ((RichMediaWebView)group).clicked = true;
                break;
            case 1:
                Objects.onNotNull(((VideoPlayerView)group).videoPlayerPresenter, new MotionEventConsumer(event,1));
                break;
            default:
                ((VastElementView)group).webViewClicked = true;
                ((VastElementView)group).clickWithDelay();
                break;
        }
        return true;
    }
}
