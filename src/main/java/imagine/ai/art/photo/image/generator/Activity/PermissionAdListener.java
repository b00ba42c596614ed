/*
 * Ad-load callback for the permission screen: when loading fails it hides the screen's adView, and
 * a successful load does nothing. Both action branches are identical, so the action passed in does
 * not change the behaviour.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import callbacks.AdsLoadedCallback;

public final class PermissionAdListener extends AdsLoadedCallback {
    public final int action;
    public final ActivityPermission permission;

    public PermissionAdListener(ActivityPermission permission, int action) {
        this.action = action;
        this.permission = permission;
    }

    @Override
    public void onAdsLoaded() {
    }

    @Override
    public void onAdsLoadFail() {
        switch (action) {
            case 0: {
                // adView may be null, so it is checked before its visibility is changed.
                View view = permission.adView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }
            default: {
                View view = permission.adView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
