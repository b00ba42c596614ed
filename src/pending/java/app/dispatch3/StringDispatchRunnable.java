/*
 * Defers a g6_2 call that takes one string. Mode 0 calls c, mode 1 calls a, and any other mode
 * calls b, each with the owner and text captured at construction.
 */
package app.dispatch3;

import com.inmobi.media.g6_2;

public final class StringDispatchRunnable implements Runnable {
    public final String text;
    public final g6_2 owner;
    public final int mode;

    public StringDispatchRunnable(g6_2 owner, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public final void run() {
        int m = mode;
        String t = text;
        g6_2 o = owner;
        switch (m) {
            case 0:
                g6_2.c(o, t);
                break;
            case 1:
                g6_2.a(o, t);
                break;
            default:
                g6_2.b(o, t);
                break;
        }
    }
}
