/*
 * Runs one of four static d6_2 methods on the captured target when executed. The mode is set once
 * by the constructor: 0 calls c, 1 calls d, 2 calls e, and any other value falls through to b.
 */
package app.dispatch3;

import com.inmobi.media.d6_2;

public final class DiscreteActionRunnable implements Runnable {
    public final d6_2 target;
    public final int mode;

    public DiscreteActionRunnable(d6_2 target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int m = mode;
        d6_2 t = target;
        switch (m) {
            case 0:
                d6_2.c(t);
                break;
            case 1:
                d6_2.d(t);
                break;
            case 2:
                d6_2.e(t);
                break;
            default:
                d6_2.b(t);
                break;
        }
    }
}
