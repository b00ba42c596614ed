/*
 * Click handler for the wallpaper detail screen, where the kind picks the action: kind 0 logs an
 * analytics event and opens the purchase screen, and any other kind closes the activity.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import imagine.ai.art.photo.image.generator.AppUtils;

public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeWallpaperDetailActivity activity;

    public DetailClickListener(HomeWallpaperDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The event is logged with an empty parameter bundle before the purchase screen
                // starts.
                AppUtils.logEventWithParams(this.activity, "ProHomeWallpaperActivityClicked", new Bundle());
                this.activity.startActivity(new Intent(this.activity, PurchaseActivity.class));
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
