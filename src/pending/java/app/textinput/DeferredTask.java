/*
 * A Runnable bound to a TextInputLayout; kind 0 clicks a view held by the layout, and any other
 * kind requests a new layout pass on another of its views.
 */
package app.textinput;

import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final TextInputLayout layout;

    public DeferredTask(TextInputLayout layout, int kind) {
        this.kind = kind;
        this.layout = layout;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                View endIconView = this.layout.d.h;
                endIconView.performClick();
                // Done after the click so any drawable transition the click started ends at once
                // instead of animating.
                endIconView.jumpDrawablesToCurrentState();
                return;
            default:
                this.layout.e.requestLayout();
                return;
        }
    }
}
