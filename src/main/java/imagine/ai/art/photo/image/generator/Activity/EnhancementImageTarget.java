/*
 * Glide target that receives the enhanced bitmap and hands it to the enhancement activity,
 * stopping its timer and switching it to the result view.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class EnhancementImageTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final SteadyAIPhotoEnhancementActivity activity;

    public EnhancementImageTarget(SteadyAIPhotoEnhancementActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap resource = (Bitmap) obj;
        // The timer is cancelled first so it cannot fire once the result has arrived.
        if (this.activity.timer != null) {
            this.activity.timer.cancel();
        }
        this.activity.showResultLayout();
        // resultBitmap is assigned before showResult is called, and after the result layout is
        // shown.
        this.activity.resultBitmap = resource;
        this.activity.showResult();
    }

    /**
     * Does nothing, so the activity keeps its reference to the last bitmap.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
