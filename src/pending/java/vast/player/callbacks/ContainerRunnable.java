/*
 * A Runnable that calls a static method on a view container with two stored ints. Kind 0 calls
 * VideoPlayerView.e, and any other kind calls VastElementView.a. The container must be the
 * matching subclass, or run fails with ClassCastException.
 */
package vast.player.callbacks;

import android.view.ViewGroup;

import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class ContainerRunnable implements Runnable {
    public final ViewGroup container;
    public final int firstValue;
    public final int kind;
    public final int secondValue;

    public ContainerRunnable(ViewGroup viewGroup, int i, int i2, int i3) {
        this.kind = i3;
        this.container = viewGroup;
        this.firstValue = i;
        this.secondValue = i2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                VideoPlayerView.e((VideoPlayerView) this.container, this.firstValue, this.secondValue);
                return;
            default:
                VastElementView.a((VastElementView) this.container, this.firstValue, this.secondValue);
                return;
        }
    }
}
