/*
 * Consumer that reports one surface event from its SurfaceHolder to a listener: event 0 treats the
 * listener as OnSurfaceAvailableListener, and every other value treats it as
 * OnSurfaceDestroyedListener.
 */
package app.vast;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

public final class SurfaceCallbackConsumer implements Consumer {
    public final int event;
    public final SurfaceHolder surfaceHolder;

    public SurfaceCallbackConsumer(SurfaceHolder surfaceHolder, int event) {
        this.event = event;
        this.surfaceHolder = surfaceHolder;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.event) {
            case 0:
                // The cast throws ClassCastException if the listener does not match the event.
                VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) listener;
                Surface surface = this.surfaceHolder.getSurface();
                // With no Surface the listener is not called; the size comes from getSurfaceFrame,
                // so a frame from (0,0) to (1080,1920) gives 1080 and 1920.
                if (surface != null) {
                    Rect surfaceFrame = this.surfaceHolder.getSurfaceFrame();
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                    return;
                }
                return;
            default:
                VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) listener;
                Surface destroyedSurface = this.surfaceHolder.getSurface();
                if (destroyedSurface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(destroyedSurface);
                    return;
                }
                return;
        }
    }
}
