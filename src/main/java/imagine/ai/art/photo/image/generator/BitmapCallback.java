/*
 * Callback receiving a produced bitmap plus a success flag.
 */
package imagine.ai.art.photo.image.generator;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapResult(Bitmap bitmap, Boolean isSuccess);
}
