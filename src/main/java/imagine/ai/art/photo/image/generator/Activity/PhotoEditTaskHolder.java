/*
 * Countdown timer that ticks once a second for the edit screen. On each tick it turns elapsed time
 * into a 0–100 progress value and drives status polling. Each tick writes progress to the activity
 * and its bar, and reloads the loading image while the activity is alive. A status of 2 stops the
 * timer and reports failure. A status of 0 with no request in flight starts an ActivityUiTask
 * thread whenever progress is a multiple of the text-to-image check interval. Running out of time
 * shows an error.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.CountDownTimer;

import com.bumptech.glide.Glide;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;

public final class PhotoEditTaskHolder extends CountDownTimer {
    public final SteadyAIPhotoEditActivity activity;

    public final int durationMillis;
    public final String tag;
    public PhotoEditTaskHolder(SteadyAIPhotoEditActivity activity, long millisInFuture, int durationMillis, String tag) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.durationMillis = durationMillis;
        this.tag=tag;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        int duration = durationMillis;
        // Example: durationMillis 60000 with 45000 left gives (15000 / 60000) * 100 = 25. Math.min
        // keeps the value from going above 100.
        int progress = Math.min((int) (((duration - millisUntilFinished) / (float) duration) * 100), 100);
        activity.progress = progress;
        activity.progressBar.setProgress(activity.progress);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            Glide.with(activity).
                    load(R.drawable.img_loading)
                    .into(activity.ivLoading);
        }
        int statusCheckApi = activity.status;
        if (statusCheckApi == 2) {
            // The timerStarted flag makes the failure path run once, even if further ticks arrive
            // before the cancel takes effect.
            if (activity.timerStarted) {
                activity.timerStarted = false;
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                }
                activity.onGenerateFailed();

            }
        } else if (statusCheckApi == 0 && !activity.isProcessing) {
            int timeCheck = RemoteConfig.t2iCheckApiTimeSec;
            // Example: with an interval of 5, polls start at progress 0, 5, 10 and so on. A tick
            // that jumps past a multiple skips that poll. The interval must be nonzero, or the
            // modulo throws ArithmeticException.
            if (activity.progress % timeCheck == 0) {
                new Thread(new ActivityUiTask(this, 5)).start();
            }
        }
    }
    @Override
    public void onFinish() {
        // This is guarded by the same flag as the status-2 path, so an error shown there and a
        // timeout here do not both fire.
        if (activity.timerStarted) {
            activity.timerStarted = false;
            if (activity.countDownTimer != null) {
                activity.countDownTimer.cancel();
            }
            activity.showError();
        }
    }
}
