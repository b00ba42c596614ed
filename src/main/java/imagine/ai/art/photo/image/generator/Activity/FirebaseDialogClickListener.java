/*
 * Click handler for the Firebase result screen's share, try-another and exit-dialog buttons,
 * selected by action. Share logs an event and shares the file at targetPath, and try-another logs
 * an event and restarts at MainActivity. Action 2 closes the exit dialog, and any other action
 * closes that dialog and leaves the screen.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import imagine.ai.art.photo.image.generator.AppUtils;

import java.io.File;

public final class FirebaseDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SteadyAIFirebaseActivity activity;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                Bundle bundle = new Bundle();
                AppUtils.logEventWithParams(activity, "TempShareE11", bundle);
                String imgUrl = activity.targetPath;
                // A null or empty targetPath skips sharing; failures while building the content
                // URI or sharing are printed and ignored.
                if (imgUrl != null && !imgUrl.equals("")) {
                    try {
                        AppUtils.shareImage(activity, AppUtils.getImageContentUri(activity, new File(activity.targetPath)), 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            case 1:
                AppUtils.logEventWithParams(activity, "TempTryAnotherE11", new Bundle());
                activity.finishAffinity();
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            case 2:
                // exitDialog is used without a null check here, unlike the checked access in the
                // default branch.
                activity.exitDialog.dismiss();
                return;
            default:
                try {
                    Dialog dialog = activity.exitDialog;
                    if (dialog != null && dialog.isShowing()) {
                        activity.exitDialog.dismiss();
                    }
                    // MainActivity is started before this activity finishes only when fromSplash
                    // is set; otherwise finish alone ends the screen.
                    if (activity.fromSplash) {
                        activity.startActivity(new Intent(activity, MainActivity.class).setFlags(131072));
                    }
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
        }
    }

    public FirebaseDialogClickListener(SteadyAIFirebaseActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
