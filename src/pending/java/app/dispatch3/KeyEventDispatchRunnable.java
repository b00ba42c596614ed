/*
 * Defers a call to the overloaded f0_2.a. The call passes an f0_2 owner, a time value, a flag, an
 * e0_2 listener and a KeyEvent.Callback.
 */
package app.dispatch3;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.e0_2;
import com.inmobi.media.f0_2;

public final class KeyEventDispatchRunnable implements Runnable {
    public final e0_2 listener;
    public final f0_2 owner;
    public final boolean flag;
    public final KeyEvent.Callback callback;
    public final long time;
    public final int mode;

    /**
     * The callback is typed only as KeyEvent.Callback, which both Activity and View implement. Run
     * casts it to Activity for mode 0 and to View otherwise, so the mode decides which overload is
     * chosen. A callback of the wrong kind fails with ClassCastException when run.
     */
    public KeyEventDispatchRunnable(f0_2 owner, KeyEvent.Callback callback, long time, boolean flag, e0_2 listener, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.callback = callback;
        this.time = time;
        this.flag = flag;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int m = mode;
        KeyEvent.Callback cb = callback;
        switch (m) {
            case 0:
                f0_2.a(owner, (Activity) cb, time, flag, listener);
                break;
            default:
                f0_2.a(owner, (View) cb, time, flag, listener);
                break;
        }
    }
}
