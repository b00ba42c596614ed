/*
 * Reacts to player volume changes by telling the still-referenced player view and model.e whether
 * the new volume is exactly zero.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.d_2;

import flags.FlagConsumer;

public final class VolumeChangeListener implements VideoPlayer.OnVolumeChangeListener {

    public final d_2 model;

    public VolumeChangeListener(d_2 model) {
        this.model = model;
    }

    @Override
    public void onVolumeChanged(final float volume) {
        d_2 model = this.model;
        // Only 0.0 counts; 0.01 gives false. The flag goes out as FlagConsumer types 3 and 4
        // respectively.
        final boolean b = volume == 0.0f;
        Objects.onNotNull((VideoPlayerView) model.g.get(), new FlagConsumer(b, 3));
        Objects.onNotNull(model.e, new FlagConsumer(b, 4));
    }
}
