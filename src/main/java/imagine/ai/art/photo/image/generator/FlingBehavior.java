/*
 * AppBarLayout behavior that remembers the direction of the latest nested pre-scroll and makes the
 * sign of the next fling's vertical velocity match it before handing the fling to the base
 * behavior.
 */
package imagine.ai.art.photo.image.generator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FlingBehavior extends AppBarLayout.Behavior {

    public boolean scrollingDown;

    public FlingBehavior() {
    }

    @Override
    public final void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, appBarLayout, target, dx, dy, consumed, type);
        // Holds the direction of the most recent pre-scroll step; onNestedFling reads it, so a
        // fling always follows at least one pre-scroll in the same gesture.
        this.scrollingDown = dy > 0;
    }

    @Override
    public final boolean onNestedFling(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View target, float velocityX, float velocityY, boolean consumed) {
        // The sign is flipped whenever it disagrees with the last direction. Example:
        // scrollingDown true and velocityY -500 gives 500; scrollingDown false and velocityY 800
        // gives -800; a velocity of 0 stays 0.
        float effectiveVelocity = (velocityY <= 0.0f || this.scrollingDown) && (velocityY >= 0.0f || !this.scrollingDown) ? velocityY : velocityY * -1.0f;
        if ((target instanceof RecyclerView) && effectiveVelocity < 0.0f) {
            RecyclerView recyclerView = (RecyclerView) target;
            recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        }
        return super.onNestedFling(coordinatorLayout, appBarLayout, target, velocityX, effectiveVelocity, consumed);
    }

    public FlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
