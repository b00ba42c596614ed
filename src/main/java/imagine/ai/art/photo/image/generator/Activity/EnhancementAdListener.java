/*
 * Ad-load callback for the photo enhancement screen: a successful load changes nothing, and a load
 * failure hides one of the screen's two ad views, the rendering view for action 0 and the preview
 * view for any other action.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import callbacks.AdsLoadedCallback;

public final class EnhancementAdListener extends AdsLoadedCallback {
    public final int action;
    public final SteadyAIPhotoEnhancementActivity activity;

    @Override
    public void onAdsLoaded() {
    }

    @Override
    public void onAdsLoadFail() {
        switch (action) {
            case 0: {
                // Each branch checks for null, so the callback can arrive when that ad view was
                // never set.
                View adView = this.activity.renderingAdView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                View adView = this.activity.previewAdView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    public EnhancementAdListener(SteadyAIPhotoEnhancementActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
