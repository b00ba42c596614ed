/*
 * A FrameLayout that sets gravity 17 on layout params it generates from other params, and that,
 * when the incoming height size is positive, measures with both sizes forced to EXACTLY; a zero
 * height size leaves the parent's specs untouched.
 */
package app.ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class CenteredFrameLayout extends FrameLayout {
    protected CenteredFrameLayout() {
        super(null);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams layoutParams) {
        FrameLayout.LayoutParams layoutParams2Super = (FrameLayout.LayoutParams) super.generateLayoutParams(layoutParams);
        layoutParams2Super.gravity = 17;
        return layoutParams2Super;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // For example, an AT_MOST 300 height becomes EXACTLY 300, while a size of 0 falls through
        // to the original specs.
        if (height > 0) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
