/*
 * Receives a drawable when its load succeeds, fails or is cleared.
 */
package ui.drawable;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
    void onDrawableLoaded(Drawable drawable);
    void onDrawableFailed(Drawable drawable);
    void onDrawableCleared(Drawable drawable);
}
