/*
 * Defers a call on a j9_2 instance, to its static a for mode 0 or its static b for any other mode.
 */
package app.dispatch3;

import com.inmobi.media.j9_2;

public final class VideoViewDispatchRunnable implements Runnable {
    public final j9_2 owner;
    public final int mode;

    public VideoViewDispatchRunnable(j9_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        j9_2 o = owner;
        switch (m) {
            case 0:
                j9_2.a(o);
                break;
            default:
                j9_2.b(o);
                break;
        }
    }
}
