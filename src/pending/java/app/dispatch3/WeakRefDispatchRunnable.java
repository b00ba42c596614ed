/*
 * Hands a WeakReference to o8_2.b for mode 0 or to o8_2.a otherwise. The runnable never
 * dereferences it itself, so the referent may already be cleared by the time the call runs.
 */
package app.dispatch3;

import com.inmobi.media.o8_2;

import java.lang.ref.WeakReference;

public final class WeakRefDispatchRunnable implements Runnable {
    public final WeakReference ref;
    public final int mode;

    public WeakRefDispatchRunnable(int mode, WeakReference ref) {
        this.mode = mode;
        this.ref = ref;
    }

    @Override
    public final void run() {
        int m = mode;
        switch (m) {
            case 0:
                o8_2.b(ref);
                break;
            default:
                o8_2.a(ref);
                break;
        }
    }
}
