/*
 * Turns a chosen static operation on a w7_2 instance into a Runnable. Mode 0 calls e, 1 calls d, 2
 * calls a, and any other mode, negative values included, calls b.
 */
package app.dispatch3;

import com.inmobi.media.w7_2;

public final class FourWayDispatchRunnable implements Runnable {
    public final w7_2 owner;
    public final int mode;

    public FourWayDispatchRunnable(w7_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        w7_2 o = owner;
        switch (m) {
            case 0:
                w7_2.e(o);
                break;
            case 1:
                w7_2.d(o);
                break;
            case 2:
                w7_2.a(o);
                break;
            default:
                w7_2.b(o);
                break;
        }
    }
}
