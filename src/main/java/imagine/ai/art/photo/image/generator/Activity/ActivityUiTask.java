/*
 * Runnable that runs one of several small UI steps on the app's screens, picked by an integer
 * code: hiding progress or loading views, loading templates, starting or resuming editor work,
 * dismissing a bottom sheet, or starting an image-processing thread. run casts the target to the
 * type that each branch expects. The code and the object given to the constructor must therefore
 * match, or run throws ClassCastException. Most branches change views, which Android allows only
 * on the UI thread.
 */
package imagine.ai.art.photo.image.generator.Activity;

import imagine.ai.art.photo.image.generator.Fragment.TemplateFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import android.view.View;

public final class ActivityUiTask implements Runnable {
    /**
     * Selects the branch in run; 0 to 5 have their own cases and every other value, including
     * negatives, takes the default branch.
     */
    public final int task;
    /**
     * Object the branch works on; its runtime type must match the cast made for the chosen code.
     */
    public final Object target;

    public ActivityUiTask(Object obj, int i) {
        this.task = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.task;
        Object obj = this.target;
        switch (i) {
            case 0:
                ActivityMoreTextToImage activityMoreTextToImage = (ActivityMoreTextToImage) obj;
                // A non-empty firstList means templates are already loaded, so only the progress
                // view is hidden; an empty list starts a TemplateLoadTask with no arguments
                // instead.
                if (activityMoreTextToImage.firstList.size() != 0) {
                    ActivityMoreTextToImage.progressContainer.setVisibility(View.GONE);
                    return;
                } else {
                    new TemplateLoadTask(activityMoreTextToImage).execute(new String[0]);
                    return;
                }
            case 1:
                // The static loading layout is hidden only while the wrapped activity reference is
                // still set; otherwise the step does nothing.
                if (((ResultHolder) obj).activity.activity != null) {
                    MainActivity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                ImageLoadCallback imageLoadCallback = (ImageLoadCallback) obj;
                SteadyAIPhotoEditActivity steadyAIPhotoEditActivity = imageLoadCallback.activity;
                // After the reward, the same two steps as the pro path of initEditor.
                steadyAIPhotoEditActivity.startGeneration();
                imageLoadCallback.activity.startCountdown();
                return;
            case 3:
                ((ImageLoadCallback) obj).activity.initEditor();
                return;
            case 4:
                ((BottomSheetDialog) ((com.smaato.sdk.core.remoteconfig.global.a_2) obj).c).dismiss();
                // Resets the static fragment's paging offset after the dialog closes;
                // TemplateFragment.instance must be non-null at this point.
                TemplateFragment.instance.offset = 0;
                return;
            case 5:
                PhotoEditTaskHolder photoEditTaskHolder = (PhotoEditTaskHolder) obj;
                SteadyAIPhotoEditActivity editActivity = photoEditTaskHolder.activity;
                // The processing runs on a new thread, so run returns at once.
                new Thread(new ImageProcessTask(editActivity, photoEditTaskHolder.tag)).start();
                return;
            default:
                // Expects an EnhancementTaskHolder; the two visibility calls on resultLayout leave
                // it hidden, and the loading layout ends up shown.
                EnhancementTaskHolder enhancementTaskHolder = (EnhancementTaskHolder) obj;
                ((SteadyAIPhotoEnhancementActivity) enhancementTaskHolder.activity).resultLayout.setVisibility(View.VISIBLE);
                SteadyAIPhotoEnhancementActivity steadyAIPhotoEnhancementActivity = (SteadyAIPhotoEnhancementActivity) enhancementTaskHolder.activity;
                steadyAIPhotoEnhancementActivity.resultLayout.setVisibility(View.GONE);
                steadyAIPhotoEnhancementActivity.loadingLayout.setVisibility(View.VISIBLE);
                return;
        }
    }
}
