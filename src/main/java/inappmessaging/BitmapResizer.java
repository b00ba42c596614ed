/*
 * Keeps no state; resize is one computation from the bitmap's size to a new size.
 */
package inappmessaging;

import android.graphics.Bitmap;

/**
 * Scales a photo down so its longer side is at most MAX_SIZE pixels, keeping the aspect ratio;
 * smaller photos are returned as they are.
 */
public final class BitmapResizer {
    public static final int MAX_SIZE = 1024;

    private BitmapResizer() {
    }

    public static Bitmap resize(Bitmap bitmap) {
        // A null bitmap passes straight through as null.
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int longer = Math.max(width, height);
        if (longer <= MAX_SIZE) {
            // A bitmap within the limit comes back as the same object, not a copy.
            return bitmap;
        }
        // For example, 4000x3000 gives a scale of 1024/4000 = 0.256, so the result is 1024x768;
        // Math.max(1, …) keeps a very thin side from rounding to 0.
        float scale = (float) MAX_SIZE / longer;
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
    }
}
