/*
 * Tracks which activity of this app or of the uCrop library is current by writing it into the
 * shared app.currentActivity field on create, pause and resume. Any other activity never reaches
 * that field. An ad activity has its window changed on resume.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    public final MyApp app;

    public ActivityTracker(MyApp app) {
        this.app = app;
    }

    // Remember activities of this app and of uCrop as the current activity.
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The check is a substring match on the class's string form, so classes in subpackages of
        // either prefix also match.
        if (activity.getClass().toString().contains("imagine.ai.art.photo.image.generator") || activity.getClass().toString().contains("com.yalantis.ucrop")) {
            this.app.currentActivity = activity;
        }
    }

    /**
     * Nothing is cleared here, so the field keeps whichever activity was stored last.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // The activity being paused is stored, so the field holds it until the next matching
        // activity is created or resumed.
        if (activity.getClass().toString().contains("imagine.ai.art.photo.image.generator") || activity.getClass().toString().contains("com.yalantis.ucrop")) {
            this.app.currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // An activity outside both prefixes returns before the field is written. Only the ad
        // activity has its window changed first.
        if (!(activity.getClass().toString().contains("imagine.ai.art.photo.image.generator") || activity.getClass().toString().contains("com.yalantis.ucrop"))) {
            if (activity.getClass().toString().contains("com.google.android.gms.ads.AdActivity")) {
                // Show ad activities fullscreen with the navigation bar hidden.
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                window.addFlags(1024);
                decorView.setSystemUiVisibility(2);
            }
            return;
        }
        // Matching activities are stored and set full screen on every resume, not only the first.
        this.app.currentActivity = activity;
        AppUtils.setFullScreen(activity.getWindow());
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
