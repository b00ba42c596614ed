/*
 * Forwards each touch event on a view to one of four static r3_2 handlers. It returns that
 * handler's result, which tells Android whether the event was consumed.
 */
package app.dispatch3;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.media.r3_2;

public final class TouchDispatchListener implements View.OnTouchListener {
    public final r3_2 owner;
    public final int mode;

    public TouchDispatchListener(r3_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        r3_2 t = owner;
        // Mode 0 uses b, 1 uses d, 2 uses c and all others use a. Every branch assigns ret, so
        // this initial false is never what gets returned.
        boolean ret = false;
        switch (mode) {
            case 0:
                ret = r3_2.b(t, view, event);
                break;
            case 1:
                ret = r3_2.d(t, view, event);
                break;
            case 2:
                ret = r3_2.c(t, view, event);
                break;
            default:
                ret = r3_2.a(t, view, event);
                break;
        }
        return ret;
    }
}
