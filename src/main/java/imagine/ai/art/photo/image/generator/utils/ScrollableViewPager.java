/*
 * A ViewPager whose swipe paging can be switched off at runtime through setCanScroll; it starts
 * enabled.
 */
package imagine.ai.art.photo.image.generator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScrollableViewPager extends ViewPager {

    private boolean canScroll = true;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * When disabled, this short-circuits to false without calling super, so the pager never takes
     * gestures away from its children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }


    /**
     * Returns false when disabled, declining the touch so that no page drag starts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }


    public void setCanScroll(boolean scroll) {
        this.canScroll = scroll;
    }

}
