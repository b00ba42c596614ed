package vast.player.callbacks;

import com.smaato.sdk.video.vast.vastplayer.SkipButtonVisibilityManager;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;

/**
 * A skip button visibility manager that ignores progress changes.
 */
public final class NoOpSkipVisibilityManager extends SkipButtonVisibilityManager {

    /**
     * The int argument is ignored and no state is kept.
     */
    public NoOpSkipVisibilityManager(int i) {
    }

    @Override
    public final void onProgressChange(long currentPosition, VideoPlayerView videoPlayerView) {
        // No-op
    }
}
