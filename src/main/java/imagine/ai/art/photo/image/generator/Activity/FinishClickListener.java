/*
 * One view click handler shared by several screens: the action code chosen at construction decides
 * how target is cast and whether that screen finishes or goes back. For the permission screen it
 * instead shows an ad first, passing along a follow-up built from this listener and code 2.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import core.CoreController;

public final class FinishClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value outside 0 to 4 falls to the default branch, which
     * expects a SteadyPhotoEditClickListener target.
     */
    public final int action;
    public final Object target;

    public FinishClickListener(Object obj, int action) {
        this.action = action;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                ((ActivityMoreTextToImage) target).finish();
                return;
            case 1:
                ((ActivityMyCreation) target).finish();
                return;
            case 2:
                CoreController.adsConfig.getAds().showAd((ActivityPermission) target, "permissionscr_mainscr", "permissionscr_mainscr", new SplashHost(this, 2));
                return;
            case 3:
                ((Image2ImageMoreActivity) target).finish();
                return;
            case 4:
                ((MyCreationDetailActivity) target).onBackPressed();
                return;
            default:
                ((SteadyPhotoEditClickListener) target).activity.onBackPressed();
                return;
        }
    }
}
