/*
 * Runnable that applies one static VastVideoAdPlayerView method to the stored view: action 0 calls
 * d, and every other action calls b.
 */
package app.vast;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastPlayerRunnable implements Runnable {
    public final int action;
    public final VastVideoAdPlayerView playerView;

    public VastPlayerRunnable(VastVideoAdPlayerView vastVideoAdPlayerView, int action) {
        this.action = action;
        this.playerView = vastVideoAdPlayerView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        VastVideoAdPlayerView vastVideoAdPlayerView = this.playerView;
        // Default covers every value except 0, negatives included.
        switch (action) {
            case 0:
                VastVideoAdPlayerView.d(vastVideoAdPlayerView);
                return;
            default:
                VastVideoAdPlayerView.b(vastVideoAdPlayerView);
                return;
        }
    }
}
