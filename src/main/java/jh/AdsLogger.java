/*
 * Builds a ColorStateList so a TextView's text colour follows the view's state.
 */
package jh;

import android.content.res.ColorStateList;
import android.widget.TextView;

/**
 * Text colour helper: normalColor normally, selectedColor when the view is selected or pressed.
 */
public final class AdsLogger {
    private AdsLogger() {
    }

    public static void setTextColors(TextView view, int normalColor, int selectedColor) {
        // States are matched first to last, so the empty set must stay last; it is the fallback
        // for every other state.
        int[][] states = {
                {android.R.attr.state_selected},
                {android.R.attr.state_pressed},
                {}
        };
        view.setTextColor(new ColorStateList(states, new int[]{selectedColor, selectedColor, normalColor}));
    }
}
