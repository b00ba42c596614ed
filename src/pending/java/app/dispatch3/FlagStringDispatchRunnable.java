/*
 * Binds a g6_2 owner, a boolean and a string into a Runnable. When run, it calls g6_2.a for mode 0
 * or g6_2.b for any other mode.
 */
package app.dispatch3;

import com.inmobi.media.g6_2;

public final class FlagStringDispatchRunnable implements Runnable {
    public final String text;
    public final boolean flag;
    public final g6_2 owner;
    public final int mode;

    /**
     * The parameters arrive as owner, flag, text, which is the same order both static calls take
     * them in.
     */
    public FlagStringDispatchRunnable(g6_2 owner, boolean flag, String text, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.flag = flag;
        this.text = text;
    }

    @Override
    public final void run() {
        int m = mode;
        String t = text;
        boolean f = flag;
        g6_2 o = owner;
        switch (m) {
            case 0:
                g6_2.a(o, f, t);
                break;
            default:
                g6_2.b(o, f, t);
                break;
        }
    }
}
