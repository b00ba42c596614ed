package imagine.ai.art.photo.image.generator.Activity;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Listens for install state changes and, once the download has finished, asks the update service
 * to complete the install.
 */
public final class MainUpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainUpdateStateListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onStateUpdate(InstallState state) {
        // 11: the update has been downloaded
        if (state.installStatus() == 11) {
            MainActivity mainActivity = this.activity;
            AppUpdateManager appUpdateManager = mainActivity.updateManager;
            // Play Core posts the completion to its bound update service; without one the
            // returned Task fails with InstallException(-9) and "onError(-9)" is logged under
            // the "PlayCore" tag.
            appUpdateManager.completeUpdate();
            // onUpdateCompleted runs whether or not the service was bound, and before the posted
            // task has run.
            mainActivity.onUpdateCompleted();
        }
    }
}
