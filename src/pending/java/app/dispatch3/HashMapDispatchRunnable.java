/*
 * Defers a static dd_2 call that takes a HashMap: dd_2.b for mode 0 and dd_2.a for any other mode.
 */
package app.dispatch3;

import com.inmobi.media.dd_2;

import java.util.HashMap;

public final class HashMapDispatchRunnable implements Runnable {
    /**
     * The field holds the caller's map reference, so changes made to that map before run are
     * visible to the call.
     */
    public final HashMap map;
    public final int mode;

    public HashMapDispatchRunnable(HashMap map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public final void run() {
        int m = mode;
        HashMap md = map;
        switch (m) {
            case 0:
                dd_2.b(md);
                break;
            default:
                dd_2.a(md);
                break;
        }
    }
}
