/*
 * A Consumer that carries two ints and a target and passes them on when given an argument. Kind
 * decides how the target and the accepted object are cast. The first int always goes before the
 * second.
 */
package vast.player.callbacks;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceChangeConsumer implements Consumer {
    public final int firstArg;
    public final int kind;
    public final int secondArg;
    public final Object target;

    public SurfaceChangeConsumer(int i, int i2, int i3, Object obj) {
        this.kind = i3;
        this.target = obj;
        this.firstArg = i;
        this.secondArg = i2;
    }

    @Override
    public final void accept(Object obj) {
        final int width = this.firstArg;
        final int height = this.secondArg;
        final Object target = this.target;

        switch (this.kind) {
            // Target must be a VideoPlayerView and the accepted object a d_2; both go to
            // VideoPlayerView.o.
            case 0:
                VideoPlayerView.o((VideoPlayerView) target, width, height, (com.smaato.sdk.video.vast.vastplayer.d_2) obj);
                break;
            case 1:
                // Here the target is a Surface rather than the player view and is passed to
                // VideoPlayerView.g.
                VideoPlayerView.g((Surface) target, width, height, (com.smaato.sdk.video.vast.vastplayer.d_2) obj);
                break;
            default:
                VastSurfaceHolder.OnSurfaceChangedListener listener = (VastSurfaceHolder.OnSurfaceChangedListener) obj;
                final SurfaceHolder holder = (SurfaceHolder) target;

                Surface surface = holder.getSurface();
                // The holder's surface can be null; the listener is then skipped, so it never
                // receives a null surface.
                if (surface != null) {
                    listener.onSurfaceChanged(surface, width, height);
                }
                break;
        }
    }
}
