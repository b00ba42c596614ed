/*
 * A click listener that forwards the clicked view to a static method on VideoPlayerView. Kind 0
 * calls l, and any other kind calls j. Both pass the stored player view.
 */
package vast.player.callbacks;

import android.view.View;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerView playerView;

    public PlayerClickListener(VideoPlayerView videoPlayerView, int i) {
        this.kind = i;
        this.playerView = videoPlayerView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VideoPlayerView.l(this.playerView, view);
                break;
            default:
                VideoPlayerView.j(this.playerView, view);
                break;
        }
    }
}
