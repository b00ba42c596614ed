/*
 * Runs one of two click-related reactions on a VAST video player presenter, chosen by the int
 * action given at construction. Both paths hide the ad view's progress indicator through
 * VastPlayerEventConsumer when the view is still referenced.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class ClickActionRunnable implements Runnable {

    public final int action;
    public final PresenterRef presenterRef;

    public ClickActionRunnable(PresenterRef presenterRef, int action) {
        this.action = action;
        this.presenterRef = presenterRef;
    }

    @Override
    public final void run() {
        int action = this.action;
        PresenterRef presenterRef = this.presenterRef;
        // Only action 0 reaches the state machine; any other value, negatives included, just hides
        // the indicator (consumer type 7).
        switch (action) {
            case 0:
                final VastVideoPlayerPresenter presenter = presenterRef.presenter;
                presenter.vastVideoPlayerStateMachine.onEvent(VastStateMachineEvent.CLICKED);
                Objects.onNotNull((VastVideoAdPlayerView) presenter.vastVideoPlayerViewReference.get(), new VastPlayerEventConsumer(6));
                return;
            default:
                Objects.onNotNull((VastVideoAdPlayerView) presenterRef.presenter.vastVideoPlayerViewReference.get(), new VastPlayerEventConsumer(7));
                return;
        }
    }
}
