/*
 * Handles clicks on the enhancement screen by either saving the image or starting MainActivity,
 * with the choice fixed by the code given when the listener is created.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener with a task code: 0 saves the result, any other value returns to
 * MainActivity.
 */
public final class SteadyAIPhotoEnhancementClickListener implements View.OnClickListener {
    /**
     * Set at construction; 0 selects saving, and any other value, including negatives, selects
     * navigation.
     */
    public final int task;
    public final SteadyAIPhotoEnhancementActivity activity;

    public SteadyAIPhotoEnhancementClickListener(SteadyAIPhotoEnhancementActivity steadyAIPhotoEnhancementActivity, int i) {
        this.task = i;
        this.activity = steadyAIPhotoEnhancementActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.task;
        SteadyAIPhotoEnhancementActivity steadyAIPhotoEnhancementActivity = this.activity;
        switch (i) {
            case 0:
                steadyAIPhotoEnhancementActivity.saveImage();
                return;
            default:
                // Starts MainActivity with two flag values combined on the intent; this
                // enhancement activity is not finished here.
                steadyAIPhotoEnhancementActivity.startActivity(new Intent(steadyAIPhotoEnhancementActivity, MainActivity.class).setFlags(67108864).addFlags(536870912));
                return;
        }
    }
}
