package imagine.ai.art.photo.image.generator.Activity;

import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.install.InstallException;
import com.google.android.play.core.install.zza;

import androidx.emoji2.text.u_2;

import tb.AppUpdateController;
import tb.AppUpdateManager;
import tb.UpdateTask;
import ub.UpdateService;
import vb.UpdateStateListener;

/**
 * Listens for install state changes and, once the download has finished, asks the update service
 * to complete the install.
 */
public final class MainUpdateStateListener implements UpdateStateListener {
    public final MainActivity activity;

    public MainUpdateStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onUpdateDownloaded(zza state) {
        // 11: the update has been downloaded
        if (state.a == 11) {
            MainActivity mainActivity = this.activity;
            AppUpdateManager appUpdateManager = mainActivity.updateManager;
            String packageName = appUpdateManager.context.getPackageName();
            AppUpdateController appUpdateController = appUpdateManager.controller;
            UpdateService updateService = appUpdateController.service;
            // With no bound service, error -9 is logged under the "PlayCore" tag only when level 6
            // (ERROR) is loggable. A failed Task is also created.
            if (updateService == null) {
                Object[] objArr = {-9};
                u_2 logger = AppUpdateController.logger;
                if (Log.isLoggable("PlayCore", 6)) {
                    Log.e("PlayCore", u_2.e(logger.b, "onError(%d)", objArr));
                }
                Tasks.forException(new InstallException(-9));
            } else {
                Object[] objArr2 = {packageName};
                AppUpdateController.logger.d("completeUpdate(%s)", objArr2);
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                // Completion is posted to the service's handler, so it runs later and not inside
                // this call. The inner UpdateTask uses kind 1 and the outer one kind 2.
                updateService.getHandler().post(new UpdateTask(updateService, taskCompletionSource, taskCompletionSource, new UpdateTask(appUpdateController, taskCompletionSource, taskCompletionSource, packageName, 1), 2));
                taskCompletionSource.getTask();
            }
            // onUpdateCompleted runs whether or not the service was bound, and before the posted
            // task has run.
            mainActivity.onUpdateCompleted();
        }
    }
}
