/*
 * Receives MediaPlayer video size changes and passes the player, width and height to a handler
 * chosen by mode.
 */
package app.dispatch3;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.j9_2;
import com.inmobi.media.m7_2;

public final class VideoSizeChangeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final View view;
    public final int mode;

    /**
     * The view is stored as a plain View and cast when the callback fires: mode 0 requires a j9_2
     * and any other mode an m7_2. A wrong pairing therefore throws ClassCastException on the first
     * size change.
     */
    public VideoSizeChangeListener(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        int m = mode;
        View v = view;
        switch (m) {
            case 0:
                j9_2.c((j9_2) v, player, width, height);
                break;
            default:
                m7_2.a((m7_2) v, player, width, height);
                break;
        }
    }
}
