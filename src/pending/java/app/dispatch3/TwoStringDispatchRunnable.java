/*
 * Captures a g6_2 owner and two strings. When run, it calls one of five static g6_2 methods with
 * them in owner, first, second order.
 */
package app.dispatch3;

import com.inmobi.media.g6_2;

public final class TwoStringDispatchRunnable implements Runnable {
    /**
     * The fields are declared second before first, but the constructor and every call keep first
     * ahead of second.
     */
    public final String second;
    public final String first;
    public final g6_2 owner;
    public final int mode;

    public TwoStringDispatchRunnable(g6_2 owner, String first, String second, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int m = mode;
        String b = second;
        String a = first;
        g6_2 o = owner;
        // The mode selects the method: 0 calls b, 1 calls e, 2 calls d, 3 calls a, and any other
        // value calls c.
        switch (m) {
            case 0:
                g6_2.b(o, a, b);
                break;
            case 1:
                g6_2.e(o, a, b);
                break;
            case 2:
                g6_2.d(o, a, b);
                break;
            case 3:
                g6_2.a(o, a, b);
                break;
            default:
                g6_2.c(o, a, b);
                break;
        }
    }
}
