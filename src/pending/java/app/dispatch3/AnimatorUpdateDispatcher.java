/*
 * Forwards each frame update of a ValueAnimator, together with a captured holder and view, to one
 * of two static r0_2 handlers. Mode 0 routes to a and any other mode to b. The listener changes no
 * state of its own, so each update is forwarded on its own.
 */
package app.dispatch3;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.g8_2;
import com.inmobi.media.r0_2;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final g8_2.a_2 holder;
    public final View view;
    public final int mode;

    public AnimatorUpdateDispatcher(g8_2.a_2 holder, View view, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        int m = mode;
        View v = view;
        g8_2.a_2 h = holder;
        switch (m) {
            case 0:
                r0_2.a(h, v, anim);
                break;
            default:
                r0_2.b(h, v, anim);
                break;
        }
    }
}
