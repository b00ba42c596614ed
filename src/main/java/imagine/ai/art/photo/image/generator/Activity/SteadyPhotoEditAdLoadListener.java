/*
 * Hides an ad container of the photo edit activity when its ad fails to load. Actions 0 and 1 hide
 * adView, and every other code hides bottomAdView, each only when that view is non-null.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import callbacks.AdsLoadedCallback;

public final class SteadyPhotoEditAdLoadListener extends AdsLoadedCallback {
    public final int action;
    public final SteadyAIPhotoEditActivity activity;

    public SteadyPhotoEditAdLoadListener(SteadyAIPhotoEditActivity steadyAIPhotoEditActivity, int i10) {
        this.action = i10;
        this.activity = steadyAIPhotoEditActivity;
    }

    public final void onAdsLoadFail() {
        View view;
        // The shared view variable is only assigned by case 2 and the default, so the hide after
        // the switch applies to bottomAdView alone.
        switch (this.action) {
            case 0:
                View view2 = this.activity.adView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                View view3 = this.activity.adView;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                    return;
                }
                return;
            case 2:
                view = this.activity.bottomAdView;
                if (view == null) {
                    return;
                }
                break;
            default:
                view = this.activity.bottomAdView;
                if (view == null) {
                    return;
                }
                break;
        }
        // Reached only after a non-null check, so view is never null here.
        view.setVisibility(View.GONE);
    }

    public final void onAdsLoaded() {
    }
}
