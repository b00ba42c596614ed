/*
 * Ad-load callback for the intro screen: a successful load does nothing, and on failure the action
 * code decides whether the intro screen's ad view is hidden.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import callbacks.AdsLoadedCallback;

public final class AppIntroAdListener extends AdsLoadedCallback {
    public final int action;
    public final AppIntroActivity activity;

    @Override
    public void onAdsLoaded() {
    }

    @Override
    public void onAdsLoadFail() {
        switch (action) {
            case 0:
                return;
            // Any action other than 0 collapses the ad view with GONE so the failed slot takes no
            // layout space; the null check covers an activity whose ad view was never set.
            default: {
                View adView = activity.adView;
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    public AppIntroAdListener(AppIntroActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
