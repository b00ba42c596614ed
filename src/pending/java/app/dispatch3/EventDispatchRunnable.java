/*
 * Captures an e5_2 owner, a string, a flag and a w1_2 listener, so that a static h2_2 method can
 * be called with them later in that order. Mode 0 calls h2_2.a and every other mode calls h2_2.b.
 */
package app.dispatch3;

import com.inmobi.media.e5_2;
import com.inmobi.media.h2_2;
import com.inmobi.media.w1_2;

public final class EventDispatchRunnable implements Runnable {
    public final String text;
    public final w1_2 listener;
    public final e5_2 owner;
    public final boolean flag;
    public final int mode;

    public EventDispatchRunnable(e5_2 owner, String text, boolean flag, w1_2 listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int m = mode;
        String t = text;
        e5_2 o = owner;
        w1_2 l = listener;
        boolean f = flag;
        // The arguments pass through unchanged, and running the same instance again repeats the
        // identical call.
        switch (m) {
            case 0:
                h2_2.a(o, t, f, l);
                break;
            default:
                h2_2.b(o, t, f, l);
                break;
        }
    }
}
