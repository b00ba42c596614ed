/*
 * A Runnable that calls a static method on VideoPlayerView with the stored player view. Kind 0
 * calls i, and any other kind calls h.
 */
package vast.player.callbacks;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class VideoPlayerRunnable implements Runnable {
    public final int kind;
    public final VideoPlayerView playerView;

    public VideoPlayerRunnable(VideoPlayerView videoPlayerView, int i) {
        this.kind = i;
        this.playerView = videoPlayerView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.i(this.playerView);
                return;
            default:
                VideoPlayerView.h(this.playerView);
                return;
        }
    }
}
