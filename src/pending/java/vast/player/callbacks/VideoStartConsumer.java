/*
 * A Consumer that tells a VideoPlayerListener the video has started. It passes the two stored
 * floats and a runnable built around the player model. The accepted object must be a
 * VideoAdViewFactory.VideoPlayerListener.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VideoAdViewFactory;

public final class VideoStartConsumer implements Consumer {
    public final com.smaato.sdk.video.vast.vastplayer.a_2 playerModel;
    public final float secondFloat;
    public final float thirdFloat;

    public VideoStartConsumer(com.smaato.sdk.video.vast.vastplayer.a_2 playerModel, float f, float f2) {
        this.playerModel = playerModel;
        this.secondFloat = f;
        this.thirdFloat = f2;
    }

    @Override
    public final void accept(Object obj) {
        com.smaato.sdk.video.vast.vastplayer.a_2 player = this.playerModel;
        // getClass() throws NullPointerException if the model is null, which happens before the
        // runnable captures it.
        player.getClass();
        com.smaato.sdk.core.locationaware.c_2 actionRunnable = new com.smaato.sdk.core.locationaware.c_2(player, 16);

        ((VideoAdViewFactory.VideoPlayerListener) obj).onVideoStarted(this.secondFloat, this.thirdFloat, actionRunnable);
    }
}
