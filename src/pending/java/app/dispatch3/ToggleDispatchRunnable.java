/*
 * Binds an eb_2 target to one of two static methods, b for mode 0 and c for any other mode, and
 * calls that method when run.
 */
package app.dispatch3;

import com.inmobi.media.eb_2;

public final class ToggleDispatchRunnable implements Runnable {
    public final eb_2 target;
    public final int mode;

    public ToggleDispatchRunnable(eb_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int m = mode;
        eb_2 t = target;
        switch (m) {
            case 0:
                eb_2.b(t);
                break;
            default:
                eb_2.c(t);
                break;
        }
    }
}
