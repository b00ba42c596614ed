/*
 * Countdown timer shared by two screens, with mode choosing the screen. Mode 0 expects a
 * SteadyAIPhotoEditActivity and any other mode a SteadyAIPhotoEnhancementActivity. Each branch
 * casts to its type, so a mismatched activity and mode throw ClassCastException on the first tick.
 * Each one-second tick turns elapsed time into a 0–100 percentage, shows it and reloads the
 * loading image, then checks the activity's status. A status of 2 ends the run, and a status of 0
 * with no request in flight starts a background status check whenever the percentage is a multiple
 * of the configured interval. onFinish acts only while the activity's running flag is still set,
 * and it clears that flag.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import imagine.ai.art.photo.image.generator.R;
import imagine.ai.art.photo.image.generator.RemoteConfig;

public final class ProgressCountdownTimer extends CountDownTimer {

    public final AppCompatActivity activity;
    public final int durationMillis;
    public final int mode;
    public ProgressCountdownTimer(AppCompatActivity activity, long millisInFuture, int durationMillis, int mode) {
        super(millisInFuture, 1000);
        this.mode=mode;
        this.activity = activity;
        this.durationMillis = durationMillis;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        switch (mode){
            case 0:
                int duration = durationMillis;
                // Example: durationMillis 30000 with 12000 left gives (18000 / 30000) * 100 = 60.
                // Math.min caps the value at 100.
                int progress = Math.min((int) (((duration - millisUntilFinished) / (float) duration) * 100), 100);
                ((SteadyAIPhotoEditActivity) activity).progress = progress;
                ((SteadyAIPhotoEditActivity) activity).progressBar.setProgress(((SteadyAIPhotoEditActivity) activity).progress);
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    Glide.with(((SteadyAIPhotoEditActivity) activity)).
                            load(R.drawable.img_loading)
                            .into(((SteadyAIPhotoEditActivity) activity).ivLoading);
                }
                int statusCheckApi = ((SteadyAIPhotoEditActivity) activity).status;
                if (statusCheckApi == 2) {
                    // The timerStarted flag makes the failure run once, even if more ticks arrive
                    // before the cancel takes effect.
                    if (((SteadyAIPhotoEditActivity) activity).timerStarted) {
                        ((SteadyAIPhotoEditActivity) activity).timerStarted = false;
                        if (((SteadyAIPhotoEditActivity) activity).countDownTimer != null) {
                            ((SteadyAIPhotoEditActivity) activity).countDownTimer.cancel();
                        }
                        ((SteadyAIPhotoEditActivity) activity).onGenerateFailed();

                    }
                } else if (statusCheckApi == 0 && !((SteadyAIPhotoEditActivity) activity).isProcessing) {
                    // Text-to-image and image-to-image jobs use separate intervals from
                    // RemoteConfig. The chosen interval must be nonzero, or the modulo below
                    // throws ArithmeticException.
                    int timeCheck = ((SteadyAIPhotoEditActivity) activity).isFromTxt2Img ? RemoteConfig.t2iCheckApiTimeSec : RemoteConfig.i2iCheckApiTimeSec;
                    if (((SteadyAIPhotoEditActivity) activity).progress % timeCheck == 0) {
                        // The status request blocks on network I/O, so it runs on a new thread
                        // rather than in this tick.
                        new Thread(new ImageUploadTask(((SteadyAIPhotoEditActivity) activity))).start();
                    }
                }
                break;
            default:
                ((SteadyAIPhotoEnhancementActivity) activity).pollCount =  Math.min((int) (((durationMillis - millisUntilFinished) / (float) durationMillis) * 100), 100);
                ((SteadyAIPhotoEnhancementActivity) activity).titleView.setText(" "+((SteadyAIPhotoEnhancementActivity) activity).pollCount +" %");
                if(!activity.isFinishing()){
                    Glide.with(((SteadyAIPhotoEnhancementActivity) activity))
                            .load(R.drawable.img_loading)
                            .into(((SteadyAIPhotoEnhancementActivity) activity).headerImageView);
                }
                // Status 2 cancels the stored timer, shows the not_the_best_result toast and
                // closes the screen, all guarded by isTimerRunning.
                if(((SteadyAIPhotoEnhancementActivity) activity).taskStatus==2){
                    if(((SteadyAIPhotoEnhancementActivity) activity).isTimerRunning){
                        ((SteadyAIPhotoEnhancementActivity) activity).isTimerRunning = false;
                        if (((SteadyAIPhotoEnhancementActivity) activity).timer != null) {
                            ((SteadyAIPhotoEnhancementActivity) activity).timer.cancel();
                        }
                        Toast.makeText(((SteadyAIPhotoEnhancementActivity) activity), ((SteadyAIPhotoEnhancementActivity) activity).getResources().getString(R.string.not_the_best_result), Toast.LENGTH_SHORT).show();
                        activity.finish();
                    }
                }else if(((SteadyAIPhotoEnhancementActivity) activity).taskStatus==0 && !((SteadyAIPhotoEnhancementActivity) activity).isPolling){
                    int timeCheck = RemoteConfig.enhanceCheckApiTimeSec;
                    // Example: with an interval of 10, a check starts at 0, 10, 20 and so on. The
                    // interval must not be zero.
                    if (((SteadyAIPhotoEnhancementActivity) activity).pollCount % timeCheck == 0) {
                        new Thread(new TaskStatusRunnable(((SteadyAIPhotoEnhancementActivity) activity))).start();
                    }
                }
                break;

        }

    }

    @Override
    public void onFinish() {
        switch (mode){
            case 0:
                // The flag check lets the delayed task below be posted at most once per timer run.
                if (((SteadyAIPhotoEditActivity) activity).timerStarted) {
                    ((SteadyAIPhotoEditActivity) activity).timerStarted = false;
                    if (((SteadyAIPhotoEditActivity) activity).countDownTimer != null) {
                        ((SteadyAIPhotoEditActivity) activity).countDownTimer.cancel();
                    }
                    // A SteadyAIPhotoEditTask with mode 11 is posted to run 200 ms later on the
                    // current thread's looper.
                    new Handler().postDelayed(new SteadyAIPhotoEditTask(((SteadyAIPhotoEditActivity) activity), 11), 200);
                }
                break;
            default:
                // At timeout the enhancement screen gets the same toast and close as the status-2
                // path, guarded by the same flag.
                if (((SteadyAIPhotoEnhancementActivity) activity).isTimerRunning) {
                    ((SteadyAIPhotoEnhancementActivity) activity).isTimerRunning = false;
                    Toast.makeText(((SteadyAIPhotoEnhancementActivity) activity), ((SteadyAIPhotoEnhancementActivity) activity).getString(R.string.not_the_best_result), Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
        }

    }
}
