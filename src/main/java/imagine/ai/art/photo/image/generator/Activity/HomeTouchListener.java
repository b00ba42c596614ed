/*
 * Touch listener that hides the detail screen's hint animation on the first touch once the
 * first-time preference reads false.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import imagine.ai.art.photo.image.generator.PreferenceHelper;

public final class HomeTouchListener implements View.OnTouchListener {
    public final int kind;
    public final AppCompatActivity activity;

    public HomeTouchListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                // The cast assumes kind 0 is only used with HomeWallpaperDetailActivity; any other
                // activity would throw ClassCastException.
                HomeWallpaperDetailActivity activity = (HomeWallpaperDetailActivity) this.activity;
                if (!PreferenceHelper.getInstance(activity).getBoolean("is_first_time")) {
                    activity.hintAnimation.setVisibility(View.GONE);
                }
                break;
        }
        // Returning false leaves the touch unconsumed, so the view still handles it normally.
        return false;
    }
}
