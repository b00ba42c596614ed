/*
 * Hides MainActivity's banner ad view when its ad fails to load; a successful load needs no work.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import callbacks.AdsLoadedCallback;

public final class MainAdLoadFailListener extends AdsLoadedCallback {
    public final int action;
    public final MainActivity activity;

    public MainAdLoadFailListener(MainActivity mainActivity, int i10) {
        this.action = i10;
        this.activity = mainActivity;
    }

    public final void onAdsLoadFail() {
        switch (this.action) {
            case 0:
                // Action 0 dereferences bannerAdView directly and throws if it is null, while
                // every other code checks for null first.
                this.activity.bannerAdView.setVisibility(View.GONE);
                return;
            default:
                View bannerView = this.activity.bannerAdView;
                if (bannerView != null) {
                    bannerView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    public final void onAdsLoaded() {
    }
}
