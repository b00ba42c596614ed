/*
 * Dispatches one of many player, view and element actions from a single Consumer, selected by the
 * int type fixed at construction. accept casts the target to whatever its case expects, so each
 * type must be paired with the matching object or a ClassCastException follows. The player-event
 * cases 8 to 12 share a pattern on the presenter's model: log, fire the VAST tracking event with
 * the current PlayerState, notify the listener if present, publish a SMAATO_* event, and for some,
 * advance the state machine; cases 12 and 14 reuse this class for nested steps.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.framework.c_2;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.tracking.macro.PlayerState;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.a_2;
import com.smaato.sdk.video.vast.vastplayer.d_2;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;

public final class VastPlayerEventConsumer implements Consumer {
    public final int type;

    public VastPlayerEventConsumer(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object target) {
        switch (type) {
            // Types 0 and 1 call the event listener directly; type 0 is what case 12 hands its
            // listener.
            case 0:
                ((VastVideoPlayer.EventListener) target).onComplete();
                break;
            case 1:
                ((VastVideoPlayer.EventListener) target).onVideoImpression();
                break;
            case 2:
                VastVideoPlayerPresenter.d((VastVideoAdPlayerView) target);
                break;
            case 3:
                VastVideoPlayerPresenter.c((VastVideoAdPlayerView) target);
                break;
            // Types 4 and 5 do the same, as do 6 and 7; ClickActionRunnable uses 6 and 7 to hide
            // the indicator after a click.
            case 4:
                ((VastVideoAdPlayerView) target).showProgressIndicator(true);
                break;
            case 5:
                ((VastVideoAdPlayerView) target).showProgressIndicator(true);
                break;
            case 6:
                ((VastVideoAdPlayerView) target).showProgressIndicator(false);
                break;
            case 7:
                ((VastVideoAdPlayerView) target).showProgressIndicator(false);
                break;
            // Skip: tracking and listeners are notified before VIDEO_SKIPPED reaches the state
            // machine.
            case 8: {
                final VastVideoPlayerPresenter presenter = ((PresenterHolder) target).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoSkipped");
                final a_2 model = presenter.videoPlayerModel;
                final PlayerState state = model.a();
                model.a.triggerEventByName(VastEvent.SKIP, state);
                Objects.onNotNull((VastVideoPlayer.EventListener) model.c.get(), new c_2(24));
                model.b(VastPlayerListenerEvent.SMAATO_VIDEO_SKIPPED);
                presenter.vastVideoPlayerStateMachine.onEvent(VastStateMachineEvent.VIDEO_SKIPPED);
            }
            break;
            // Pause sends no state machine event, unlike skip, resume, complete and error.
            case 9: {
                final VastVideoPlayerPresenter presenter = ((PresenterHolder) target).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoPaused");
                final a_2 model = presenter.videoPlayerModel;
                final PlayerState state = model.a();
                model.a.triggerEventByName(VastEvent.PAUSE, state);
                Objects.onNotNull((VastVideoPlayer.EventListener) model.c.get(), new c_2(29));
                model.b(VastPlayerListenerEvent.SMAATO_VIDEO_PAUSED);
            }
            break;
            // Error: model.d receives 400 before the ERROR event, and no listener or SMAATO_*
            // event is sent here.
            case 10: {
                final VastVideoPlayerPresenter presenter = ((PresenterHolder) target).presenter;
                presenter.logger.error(LogDomain.VAST, "onVideoError");
                presenter.videoPlayerModel.d(400);
                presenter.vastVideoPlayerStateMachine.onEvent(VastStateMachineEvent.ERROR);
            }
            break;
            // Resume sends RESUME to the state machine first, then fires tracking, the opposite
            // order from skip and complete.
            case 11: {
                final VastVideoPlayerPresenter presenter = ((PresenterHolder) target).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoResumed");
                presenter.vastVideoPlayerStateMachine.onEvent(VastStateMachineEvent.RESUME);
                final a_2 model = presenter.videoPlayerModel;
                final PlayerState state = model.a();
                model.a.triggerEventByName(VastEvent.RESUME, state);
                Objects.onNotNull((VastVideoPlayer.EventListener) model.c.get(), new c_2(28));
                model.b(VastPlayerListenerEvent.SMAATO_VIDEO_RESUMED);
            }
            break;
            // Complete: the listener's onComplete runs through type 0 before COMPLETE is tracked,
            // and VIDEO_COMPLETED goes to the state machine last.
            case 12: {
                final VastVideoPlayerPresenter presenter = ((PresenterHolder) target).presenter;
                presenter.logger.debug(LogDomain.VAST, "onVideoCompleted");
                final a_2 model = presenter.videoPlayerModel;
                Objects.onNotNull((VastVideoPlayer.EventListener) model.c.get(), new VastPlayerEventConsumer(0));
                final PlayerState state = model.a();
                model.a.triggerEventByName(VastEvent.COMPLETE, state);
                model.b(VastPlayerListenerEvent.SMAATO_VIDEO_COMPLETED);
                presenter.vastVideoPlayerStateMachine.onEvent(VastStateMachineEvent.VIDEO_COMPLETED);
            }
            break;
            case 13:
                ((d_2) target).g.clear();
                break;
            // Order matters here: model.e gets the skip handling (type 8, which casts it to
            // PresenterHolder) while the player still exists, then model.g is cleared, and only
            // then is the player stopped and released.
            case 14: {
                final VideoPlayer videoPlayer = ((d_2) target).a;
                Objects.onNotNull(((d_2) target).e, new VastPlayerEventConsumer(8));
                ((d_2) target).g.clear();
                videoPlayer.stop();
                videoPlayer.release();
            }
            break;
            // Toggles volume between 0 and 1: any nonzero level, e.g. 0.4, becomes 0.0, and
            // exactly 0.0 becomes 1.0.
            case 15: {
                final VideoPlayer videoPlayer = ((d_2) target).a;
                videoPlayer.setVolume(videoPlayer.getCurrentVolume() != 0.0F ? 0.0F : 1.0F);
            }
            break;
            case 16:
                VastVideoAdPlayerView.a((VideoPlayerView) target);
                break;
            // Types 17 to 22 forward to the element presenter or its listener, with no extra
            // logic.
            case 17:
                ((VastElementPresenter.Listener) target).onVastElementRendered();
                break;
            case 18:
                ((VastElementPresenter.Listener) target).onRenderProcessGone();
                break;
            case 19:
                ((VastElementPresenter) target).onConfigurationChanged();
                break;
            case 20:
                ((VastElementPresenter) target).onContentLoaded();
                break;
            case 21:
                ((VastElementPresenter) target).detachView();
                break;
            case 22:
                ((VastElementPresenter) target).onContentStartedToLoad();
                break;
            // Types 23 and 24 both simply run the target.
            case 23:
                ((Runnable) target).run();
                break;
            case 24:
                ((Runnable) target).run();
                break;
            // Every unlisted type, negatives and values above 24 included, calls
            // onRenderProcessGone on a VastElementPresenter, the same call as type 18 but on the
            // presenter rather than its listener.
            default:
                ((VastElementPresenter) target).onRenderProcessGone();
                break;
        }
    }
}
