/*
 * Consumer applied to the player view on a progress tick, carrying the position and duration
 * captured when that tick ran.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

public final class ProgressBarUpdater implements Consumer {

    public final d_2 model;
    public final long position;
    public final long duration;

    public ProgressBarUpdater(d_2 model, long position, long duration) {
        this.model = model;
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(final Object view) {
        VideoPlayerView videoPlayerView = (VideoPlayerView) view;
        d_2 model = this.model;
        long position = this.position;
        // The bar is updated before model.c is told, and model.c receives the same view instance
        // and position.
        videoPlayerView.updateProgressBar(position, duration);
        model.c.onProgressChange(position, videoPlayerView);
    }
}
