/*
 * Click handler for the full-page prompt screen. Mode 0 closes it. Mode 1 shows an ad under the
 * given placement and leaves the outcome to SplashHost mode 1. Any other mode closes it with
 * result code 0, which is Activity.RESULT_CANCELED.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import core.CoreController;

public final class PromptClickListener implements View.OnClickListener {

    public final ActivityFullPagePrompt activity;
    public final int mode;
    public PromptClickListener(ActivityFullPagePrompt activity, int mode) {
        this.mode = mode;
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        switch (mode){
            case 0:
                activity.finish();
                break;
            case  1:
                // SplashHost mode 1 returns the selected record as RESULT_OK whether the ad is
                // dismissed or fails to show.
                CoreController.adsConfig.getAdsController().showAd(activity, "inspirationscr_detailscr_click_try", "inspirationscr_detailscr_click_try", new SplashHost(this, 1));
                break;
            default:
                activity.setResult(0);
                activity.finish();
        }

    }
}
