/*
 * Runs an action once, just before the view's next draw, and then detaches itself.
 */
package app.predraw;

import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final View view;
    public final Runnable action;

    public PreDrawListener(final View view, final Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        // Unregistering before running the action makes it one-shot, and returning true lets that
        // frame draw normally.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
