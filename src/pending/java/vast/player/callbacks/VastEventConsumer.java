/*
 * A Consumer that reacts to a tap on a VAST video, with two floats taken at construction. Kind 0
 * only passes the floats to the event listener's onStart. Any other kind runs a presenter's click
 * handling. It fires CLICKED into the state machine and updates the view, and then, if the model's
 * flag e is set, it records the click and passes it to handleClick.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastEventConsumer implements Consumer {

    public final int kind;
    public final float secondFloat;
    public final float thirdFloat;
    
    public VastEventConsumer(int i, float f, float f2) {
        this.kind = i;
        this.secondFloat = f;
        this.thirdFloat = f2;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            // The accepted object must be a VastVideoPlayer.EventListener.
            case 0:
                ((VastVideoPlayer.EventListener) obj).onStart(this.secondFloat, this.thirdFloat);
                return;
            default:
                PresenterProvider presenterProvider = (PresenterProvider) obj;
                // The same object must implement PresenterProvider and be a PresenterHolder, or
                // the casts throw ClassCastException.
                PresenterHolder presenterHolder = (PresenterHolder) presenterProvider;
                VastVideoPlayerPresenter presenter = presenterHolder.presenter;
                // The state machine event and the view update run before the flag check, so they
                // happen even when the click is not tracked.
                presenter.vastVideoPlayerStateMachine.onEvent(PlayerEvent.CLICKED);
                Objects.onNotNull(
                        (VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get(),
                        new VastPlayerEventConsumer(4)
                );
                com.smaato.sdk.video.vast.vastplayer.a_2 playerModel = presenter.videoPlayerModel;
                ClickResultRunnable clickSuccess = new ClickResultRunnable(presenterHolder, 0);
                ClickResultRunnable clickFailure = new ClickResultRunnable(presenterHolder, 1);
                // The floats are stored on the model before the beacon, listener and handleClick
                // calls run.
                if (playerModel.e) {
                    playerModel.i = this.secondFloat;
                    playerModel.j = this.thirdFloat;
                    playerModel.c(VastBeaconEvent.SMAATO_VIDEO_CLICK_TRACKING);
                    playerModel.b(VastPlayerListenerEvent.SMAATO_VIDEO_CLICKED);
                    Objects.onNotNull(
                            (VastVideoPlayer.EventListener) playerModel.c.get(),
                            new com.smaato.sdk.video.framework.c_2(26)
                    );
                    // Null is passed as the URL, together with the success and failure runnables
                    // built above.
                    playerModel.d.handleClick(null, clickSuccess, clickFailure);
                }
                return;
        }
    }
}
