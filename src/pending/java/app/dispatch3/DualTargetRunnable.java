/*
 * Carries an untyped payload and a byte level, so one Runnable class can serve two unrelated
 * receivers.
 */
package app.dispatch3;

import com.inmobi.media.cd_2;
import com.inmobi.media.l0_2;

public final class DualTargetRunnable implements Runnable {
    public final byte level;
    public final Object payload;
    public final int mode;

    public DualTargetRunnable(Object payload, byte level, int mode) {
        this.mode = mode;
        this.payload = payload;
        this.level = level;
    }

    @Override
    public final void run() {
        int m = mode;
        byte lvl = level;
        Object p = payload;
        // The payload is cast according to mode: 0 expects a cd_2 and anything else an l0_2. A
        // mismatched pair therefore throws ClassCastException when the runnable is run, not when
        // it is built.
        switch (m) {
            case 0:
                cd_2.a((cd_2) p, lvl);
                break;
            default:
                l0_2.c.a((l0_2) p, lvl);
                break;
        }
    }
}
