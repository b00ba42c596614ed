/*
 * One-shot global layout listener for three activities, where the kind picks which activity the
 * stored reference is cast to. Each branch unregisters itself from the view it was attached to, so
 * it runs for only one layout pass. Kind 1 also sets the edit preview badge, and the default
 * branch sets the enhancement toolbar title.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import imagine.ai.art.photo.image.generator.R;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int kind;
    public final AppCompatActivity activity;

    public LayoutReadyListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                // The cast must match the kind: kind 0 for SteadyAIFirebaseActivity, 1 for
                // SteadyAIPhotoEditActivity, anything else for SteadyAIPhotoEnhancementActivity,
                // or it throws ClassCastException.
                SteadyAIFirebaseActivity activity = (SteadyAIFirebaseActivity) this.activity;
                // Removal only works if the listener was added to resultImage's observer;
                // otherwise it keeps firing on every layout.
                activity.resultImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            case 1:
                SteadyAIPhotoEditActivity activity1 = (SteadyAIPhotoEditActivity) this.activity;
                // The badge is set before the listener is removed, while here the default branch
                // removes the listener first and sets the title after.
                activity1.previewIcon.setImageResource(R.drawable.ic_edit_badge);
                activity1.previewImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                break;
            default:
                SteadyAIPhotoEnhancementActivity activity2 = (SteadyAIPhotoEnhancementActivity) this.activity;
                activity2.previewImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                activity2.toolbar.setTitle(activity2.getString(R.string.enhance_title));
                break;
        }
    }
}
