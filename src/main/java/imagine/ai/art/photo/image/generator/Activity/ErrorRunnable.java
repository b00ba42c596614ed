/*
 * Runnable for the task-result activity, where the kind picks the action. Kind 0 cancels the
 * pending request and posts kind 2 to the UI thread, which cancels again and finishes the
 * activity. Kind 1 loads the bottom banner ad for non-pro users.
 */
package imagine.ai.art.photo.image.generator.Activity;

import imagine.ai.art.photo.image.generator.utils.IAPHelper;
import android.view.View;

public final class ErrorRunnable implements Runnable {
    public final int kind;
    public final SteadyAIFirebaseActivity activity;

    public ErrorRunnable(SteadyAIFirebaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.activity.requestCall != null) {
                    this.activity.requestCall.cancel();
                }
                // Finishing is deferred to the UI thread, so kind 0 can run from a background
                // thread.
                this.activity.runOnUiThread(new ErrorRunnable(this.activity, 2));
                break;
            case 1:
                // Pro users get no ad, and the ad view keeps its current visibility.
                if (IAPHelper.getIsPro(this.activity)) {
                    return;
                }
                this.activity.adView.setVisibility(View.VISIBLE);
                this.activity.adView.loadAd("previewscr_bottom", "previewscr_bottom", new AdLoadListener(this.activity, 6));
                break;
            default:
                if (this.activity.requestCall != null) {
                    this.activity.requestCall.cancel();
                }
                this.activity.finish();
                break;
        }
    }
}
