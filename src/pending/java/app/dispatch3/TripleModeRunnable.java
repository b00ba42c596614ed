/*
 * Defers one of three static n6_2 methods on a captured owner. Mode 0 calls c, mode 1 calls b, and
 * any other mode calls a.
 */
package app.dispatch3;

import com.inmobi.media.n6_2;

public final class TripleModeRunnable implements Runnable {
    public final n6_2 owner;
    public final int mode;

    public TripleModeRunnable(n6_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int m = mode;
        n6_2 o = owner;
        switch (m) {
            case 0:
                n6_2.c(o);
                break;
            case 1:
                n6_2.b(o);
                break;
            default:
                n6_2.a(o);
                break;
        }
    }
}
