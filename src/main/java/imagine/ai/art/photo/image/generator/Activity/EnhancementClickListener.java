/*
 * Click handler for the enhancement screen's buttons, where the action code selects one of five
 * steps: going back, closing the loading dialog, leaving the screen, sharing the saved result, or
 * restarting at the main screen. Share and restart each log an analytics event through AppUtils
 * first.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import imagine.ai.art.photo.image.generator.AppUtils;

import java.io.File;
import java.io.IOException;

public final class EnhancementClickListener implements View.OnClickListener {
    public final int action;
    public final SteadyAIPhotoEnhancementActivity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                this.activity.onBackPressed();
                return;
            case 1:
                // loadingDialog is used without a null check, so this action assumes the dialog
                // already exists.
                this.activity.loadingDialog.dismiss();
                return;
            case 2:
                // Exceptions from dismissing or finishing are printed and swallowed, so this click
                // cannot crash the screen.
                try {
                    Dialog dialog = activity.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 3: {
                AppUtils.logEventWithParams(activity, "TempShareE11", new Bundle());
                String imagePath = activity.savePath;
                // Nothing is shared unless savePath is non-empty; with a null or empty path the
                // click only logs the event.
                if (imagePath != null && !imagePath.equals("")) {
                    File file;
                    try {
                        String source = activity.savePath;
                        // The result is copied to temp.jpg in the public Downloads folder, and
                        // that copy is shared, so every share uses the same fixed file name.
                        String target = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                                + "/temp.jpg";
                        activity.copyFile(source, target);
                        file = new File(target);
                    } catch (IOException e) {
                        // A failed copy is rethrown unchecked, so shareImage is never reached and
                        // the exception leaves onClick.
                        throw new RuntimeException(e);
                    }
                    AppUtils.shareImage(activity, AppUtils.getImageContentUri(activity, file), 4);
                }
                return;
            }
            default:
                AppUtils.logEventWithParams(activity, "TempTryAnotherE11", new Bundle());
                // finishAffinity clears this task's stack of same-affinity activities before
                // MainActivity is started, so back from the new main screen does not return here.
                activity.finishAffinity();
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
        }
    }

    public EnhancementClickListener(SteadyAIPhotoEnhancementActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
