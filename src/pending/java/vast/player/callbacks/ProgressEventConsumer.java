/*
 * Turns one progress tick into tracking: it records the position on the presenter's model, fires
 * progress-dependent events, sends a SMAATO_IMPRESSION beacon on every tick at or past 1%, and
 * emits quartile callbacks and SMAATO_* listener events when the playback quartile changes.
 */
package vast.player.callbacks;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.ad.VastPlayerListenerEvent;
import com.smaato.sdk.video.vast.model.VastBeaconEvent;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerModel$Quartile;
import com.smaato.sdk.video.vast.vastplayer.a_2;

public final class ProgressEventConsumer implements Consumer {

    public final long position;
    public final long duration;

    public ProgressEventConsumer(long position, long duration) {
        this.position = position;
        this.duration = duration;
    }

    @Override
    public void accept(Object target) {
        // The target must be a PresenterHolder; any other type fails with ClassCastException.
        final a_2 model = ((PresenterHolder) target).presenter.videoPlayerModel;
        model.h = position;
        model.a.triggerProgressDependentEvent(model.a(), duration);

        // Float division gives the played fraction, e.g. 3000 ms of 10000 ms is 0.3, which falls
        // in the FIRST band below; a zero duration yields Infinity (THIRD) or, at position 0, NaN,
        // which fails every comparison and stays ZERO.
        final float progressPercent = position / (float) duration;
        if (progressPercent >= 0.01f) {
            model.c(VastBeaconEvent.SMAATO_IMPRESSION);
        }

        // sending tracking events for video: firstQuartile, midpoint, thirdQuartile
        VastVideoPlayerModel$Quartile newQuartile = VastVideoPlayerModel$Quartile.ZERO;
        if (progressPercent >= 0.25f && progressPercent < 0.50f) {
            newQuartile = VastVideoPlayerModel$Quartile.FIRST;
        } else if (progressPercent >= 0.50f && progressPercent < 0.75f) {
            newQuartile = VastVideoPlayerModel$Quartile.MID;
        } else if (progressPercent >= 0.75f) {
            newQuartile = VastVideoPlayerModel$Quartile.THIRD;
        }
        // Events fire only when the band differs from the one stored on the model, so many ticks
        // inside one band fire once.
        if (model.f != newQuartile) {
            model.f =newQuartile;
            // A null listener only skips these callbacks; the SMAATO_* events below depend only on
            // model.l being non-null.
            final VastVideoPlayer.EventListener eventListener = (VastVideoPlayer.EventListener) model.c.get();
            if (eventListener != null) {
                switch (newQuartile) {
                    case FIRST:
                        eventListener.onFirstQuartile();
                        break;
                    case MID:
                        eventListener.onMidPoint();
                        break;
                    case THIRD:
                        eventListener.onThirdQuartile();
                        break;
                    default:
                        break;
                }
            }

            if (model.l != null) {
                switch (newQuartile) {
                    case FIRST:
                        model.b(VastPlayerListenerEvent.SMAATO_VIDEO_FIRST_QUARTILE);
                        break;
                    case MID:
                        model.b(VastPlayerListenerEvent.SMAATO_VIDEO_MIDPOINT);
                        break;
                    case THIRD:
                        model.b(VastPlayerListenerEvent.SMAATO_VIDEO_THIRD_QUARTILE);
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
