/*
 * Wraps a deferred call on an e9_2 instance as a Runnable. The mode from the constructor picks one
 * of three static methods: 0 runs D, 1 runs z, and any other value runs C.
 */
package app.dispatch3;

import com.inmobi.media.e9_2;

public final class AdUnitDispatchRunnable implements Runnable {
    public final e9_2 owner;
    public final int mode;

    public AdUnitDispatchRunnable(e9_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        e9_2 o = owner;
        switch (m) {
            case 0:
                e9_2.D(o);
                break;
            case 1:
                e9_2.z(o);
                break;
            default:
                e9_2.C(o);
                break;
        }
    }
}
