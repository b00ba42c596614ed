/*
 * Defers a single call on an m1_2 instance. One of five static methods is picked by the mode fixed
 * at construction: 0 goes to f, 1 to d, 2 to c, 3 to e, and any other value to g.
 */
package app.dispatch3;

import com.inmobi.media.m1_2;

public final class FiveWayDispatchRunnable implements Runnable {
    public final m1_2 owner;
    public final int mode;

    public FiveWayDispatchRunnable(m1_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        m1_2 o = owner;
        switch (m) {
            case 0:
                m1_2.f(o);
                break;
            case 1:
                m1_2.d(o);
                break;
            case 2:
                m1_2.c(o);
                break;
            case 3:
                m1_2.e(o);
                break;
            default:
                m1_2.g(o);
                break;
        }
    }
}
