package swipe;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.lifecycle.u0_2;

import billing.task.MaterialResources;

import com.google.android.material.behavior.SwipeDismissBehavior;

import dismiss.SwipeDismissListener;

import viewcompat.ViewAnimHelper;
import viewcompat.ViewLayoutHelper;

import snackbar.ContentHolder;
import snackbar.ModelAdapter;
import snackbar.SnackbarManager;
import snackbar.SnackbarRecord;

/**
 * Controls the drag and settle state of {@link SwipeDismissBehavior}.
 */
public final class SwipeDismissDragCallback extends MaterialResources {

    /**
     * The active pointer id for the gesture we are tracking.
     */
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;

    /**
     * The original captured view position from {@link #onViewCaptured(View, int)}.
     */
    public int originalCapturedViewLeft;

    /**
     * Holds the swipe settings that are read on every callback.
     */
    public final SwipeDismissBehavior behavior;

    public SwipeDismissDragCallback(SwipeDismissBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View child) {

        // Captures only when no gesture is tracked or the same pointer returns, so a second finger
        // cannot take over a drag. behavior.t must also accept the child.
        return (activePointerId == MotionEvent.INVALID_POINTER_ID || activePointerId == pointerId)
                && behavior.t(child);
    }

    @Override
    public final void onViewCaptured(View capturedChild, int activePointerId) {
        // All later clamping, fading and dismiss offsets are measured from this left edge.
        this.activePointerId = activePointerId;
        originalCapturedViewLeft = capturedChild.getLeft();

        // If we are interacting with the view, disallow parent to intercept as we
        // would like to continue to receive our touch events
        ViewParent parent = capturedChild.getParent();
        if (parent != null) {
            behavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            behavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        // Without a listener, the snackbar timeout is neither paused nor restarted.
        final SwipeDismissListener listener = behavior.b;
        if (listener != null) {
            switch (state) {
                case 1: // dragging
                case 2: { // settling
                    // Pause the timeout of the current snackbar
                    SnackbarManager manager = SnackbarManager.getInstance();
                    ModelAdapter record = ((ContentHolder) listener.target).record;
                    synchronized (manager.lock) {
                        // Only the current snackbar is touched. A dragged view whose record is no
                        // longer current leaves the manager alone.
                        if (manager.isCurrent(record)) {
                            SnackbarRecord current = manager.current;
                            // The paused flag keeps dragging and then settling from removing
                            // callbacks twice.
                            if (!current.paused) {
                                current.paused = true;
                                manager.handler.removeCallbacksAndMessages(current);
                            }
                        }
                    }
                    break;
                }
                case 0: { // idle
                    // Restart the timeout of the current snackbar
                    SnackbarManager manager = SnackbarManager.getInstance();
                    ModelAdapter record = ((ContentHolder) listener.target).record;
                    synchronized (manager.lock) {
                        if (manager.isCurrent(record)) {
                            SnackbarRecord current = manager.current;
                            // Reschedules only when paused, so repeated idle states do not restart
                            // the timer again.
                            if (current.paused) {
                                current.paused = false;
                                manager.scheduleTimeout(current);
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void onViewPositionChanged(
            View child, int left, int top) {
        // Example: width 400, g 0.1 and h 0.6 give full opacity up to 40px and transparency from
        // 240px. At 140px the fraction is 0.5, so alpha is 0.5.
        final float startAlphaDistance =
                child.getWidth() * behavior.g;

        final float endAlphaDistance =
                child.getWidth() * behavior.h;

        // Absolute distance, so the fade is the same in either direction.
        final float distance = Math.abs(left - originalCapturedViewLeft);

        if (distance <= startAlphaDistance) {
            // Fully opaque
            child.setAlpha(1f);
        } else if (distance >= endAlphaDistance) {
            // Fully transparent
            child.setAlpha(0f);
        } else {
            // Somewhere in the middle
            final float fraction = (distance - startAlphaDistance) / (endAlphaDistance - startAlphaDistance);
            child.setAlpha(Math.min(Math.max(0.0f, 1f - (fraction)), 1.0f));
        }
    }

    @Override
    public final int getViewHorizontalDragRange(View child) {
        // The full width, matching the clamp bounds below.
        return child.getWidth();
    }

    @Override
    public final int clampViewPositionVertical(View child, int top) {
        // Returning the current top blocks any vertical movement.
        return child.getTop();
    }

    @Override
    public final int clampViewPositionHorizontal(
            View child, int left) {
        // In RTL the start edge is on the right, so start to end means moving left.
        final boolean isRtl = ViewLayoutHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;

        int min, max;
        if (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
            // Only allow them to drag from start to end
            if (isRtl) {
                // Example: left 100 and width 300 give START_TO_END a range of [100, 400] in LTR
                // and [-200, 100] in RTL.
                min = originalCapturedViewLeft - child.getWidth();
                max = originalCapturedViewLeft;
            } else {
                min = originalCapturedViewLeft;
                max = originalCapturedViewLeft + child.getWidth();
            }
        } else if (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
            // Only allow them to drag from end to start
            if (isRtl) {
                min = originalCapturedViewLeft;
                max = originalCapturedViewLeft + child.getWidth();
            } else {
                min = originalCapturedViewLeft - child.getWidth();
                max = originalCapturedViewLeft;
            }
        } else {
            // Else, allow them to drag both ways

            min = originalCapturedViewLeft - child.getWidth();
            max = originalCapturedViewLeft + child.getWidth();
        }
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final void onViewReleased(float xvel, float yvel, View child) {
        // Cleared so the next tryCaptureView accepts any pointer.
        this.activePointerId = MotionEvent.INVALID_POINTER_ID;
        int childWidth = child.getWidth();
        int targetLeft;
        boolean dismiss = false;

        if (shouldDismiss(child, xvel)) {
            // A fling's direction decides the side. With zero velocity, the side the view sits on
            // decides. Example: origin 100 and width 300 give a target of -200 or 400.
            targetLeft = xvel < 0f || child.getLeft() < originalCapturedViewLeft
                    ? originalCapturedViewLeft - childWidth
                    : originalCapturedViewLeft + childWidth;
            dismiss = true;
        } else {
            // Else, reset back to the original left
            targetLeft = originalCapturedViewLeft;
        }

        // Schedule a settle
        if (behavior.a.t(targetLeft, child.getTop())) {
            // When no settle is scheduled and the release is a dismiss, the listener hides the
            // view directly.
            ViewAnimHelper.postOnAnimation(
                    child, new u0_2(behavior, child, dismiss, 1));
        } else if (dismiss) {
            if (behavior.b != null) {
                behavior.b.hideView(child);
            }
        }
    }

    private boolean shouldDismiss(View child, float xvel) {
        // Exactly zero velocity is treated as a release with no fling.
        if (xvel != 0f) {
            // If the view is moving horizontally, see if it's on the right side of the
            // dismiss threshold in the given direction.
            final boolean isRtl = ViewLayoutHelper.getLayoutDirection(child) == View.LAYOUT_DIRECTION_RTL;
            // With ANY, every non-zero velocity dismisses. A direction value matching no branch
            // falls through to false.
            if (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_ANY) {
                // Check both directions
                return true;
            } else if (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END) {
                // Check for start to end
                return isRtl ? xvel < 0f : xvel > 0f;
            } else if (behavior.e == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START) {
                // Check for end to start
                return isRtl ? xvel > 0f : xvel < 0f;
            }
        } else {
            // If the view is not moving horizontally which means there was a
            // click, check if it is outside the dismiss threshold.
            final int offset = child.getLeft() - originalCapturedViewLeft;
            // Example: width 300 and f 0.5 give a threshold of 150, so an offset of -160
            // dismisses.
            final int thresholdDistance = Math.round(child.getWidth() * behavior.f);

            // Uses the absolute offset, so this path ignores the swipe direction setting.
            return Math.abs(offset) >= thresholdDistance;
        }
        return false;
    }

}
