/*
 * An animator update listener that switches on kind; every kind other than 2 is ignored. For kind
 * 2 it copies each frame's animated value into the CommonCircleLoading's progress field and calls
 * invalidate, so the view draws again with that value. The animator must produce Float values,
 * because any other type fails the cast.
 */
package anim;

import android.animation.ValueAnimator;

import com.meltato.android.sdk.widgets.CommonCircleLoading;

/**
 * The animator update listener of the SDK's views (an R8-merged group whose other cases are not in
 * the first commit). Case 2: CommonCircleLoading takes the animated value as its progress and redraws.
 */
public final class UpdateListenerGroup implements ValueAnimator.AnimatorUpdateListener {
    private final Object owner;
    private final int kind;

    public UpdateListenerGroup(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (kind == 2) {
            CommonCircleLoading view = (CommonCircleLoading) owner;
            view.progress = (Float) animation.getAnimatedValue();
            view.invalidate();
        }
    }
}
