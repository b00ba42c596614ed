/*
 * Runnable for the template list screen, where the kind picks the action. Kind 0 starts a
 * WallpaperListLoader when the item list is still empty and otherwise posts a UI task. Any other
 * kind hides the loading animation, and WallpaperListLoader posts this kind 200 ms after it fills
 * the tabs.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

public final class ResultHolder implements Runnable {
    public final int kind;
    public final Image2ImageMoreActivity activity;

    public ResultHolder(Image2ImageMoreActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                if (this.activity.items.size() == 0) {
                    // isLoaded is raised before the loader starts; WallpaperListLoader clears it
                    // again when it fails or finishes with items.
                    this.activity.isLoaded = Boolean.TRUE;
                    new WallpaperListLoader(this.activity).execute(new String[0]);
                    break;
                } else {
                    this.activity.activity.runOnUiThread(new ActivityUiTask(this, 1));
                    break;
                }
            default:
                // The null check lets this run even when the animation view is absent.
                if (this.activity.loadingAnimation != null) {
                    this.activity.loadingAnimation.setVisibility(View.GONE);
                    break;
                }
                break;
        }
    }
}
