/*
 * Wraps a no-argument static g6_2 operation for later execution. With the stored owner, mode 0
 * runs c, mode 1 runs b, and every other mode runs a.
 */
package app.dispatch3;

import com.inmobi.media.g6_2;

public final class ThreeWayDispatchRunnable implements Runnable {
    public final g6_2 owner;
    public final int mode;

    public ThreeWayDispatchRunnable(g6_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        g6_2 o = owner;
        switch (m) {
            case 0:
                g6_2.c(o);
                break;
            case 1:
                g6_2.b(o);
                break;
            default:
                g6_2.a(o);
                break;
        }
    }
}
