/*
 * Polled by a RepeatableAction, it reads the player position and, only when that changed since the
 * last tick, rechecks the ringer mode and pushes position and duration to model.e and to the
 * player view if it is still referenced.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.utils.RepeatableAction;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

public final class PlayerProgressListener implements RepeatableAction.Listener {
    public final d_2 model;

    public PlayerProgressListener(d_2 model) {
        this.model = model;
    }

    @Override
    public void doAction() {
        d_2 model = this.model;
        final VideoPlayer player = model.a;
        final long currentPositionMillis = player.getCurrentPositionMillis();
        // An unchanged position skips everything, the ringer check included.
        if (currentPositionMillis != model.h) {
            model.h = currentPositionMillis;
            final long duration = player.getDuration();

            // Volume is reset only when the ringer mode differs from the stored one: 1.0 if the
            // mode is 2 and model.i is set, else 0.0.
            if (model.j != player.getRingerMode()) {
                // ringer mode 2 is the normal (audible) mode
                player.setVolume(player.getRingerMode() == 2 && model.i ? 1.0F : 0.0F);
            }
            model.j = player.getRingerMode();

            Objects.onNotNull(model.e, new ProgressEventConsumer(currentPositionMillis, duration));
            Objects.onNotNull((VideoPlayerView) model.g.get(), new ProgressBarUpdater(model, currentPositionMillis, duration));
        }
    }
}
