/*
 * Runnable that turns a server JSON reply into a short toast and then closes the enhancement
 * screen; both action values take the same path. If success is true, a generic message is shown;
 * if it is false, the reply's errormsg is shown.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.widget.Toast;

import org.json.JSONObject;

public final class ErrorToastRunnable implements Runnable {
    public final int action;
    public final SteadyAIPhotoEnhancementActivity activity;
    public final JSONObject response;

    @Override
    public void run() {
        switch (action) {
            case 0:
                showMessageAndFinish();
                return;
            default:
                showMessageAndFinish();
                return;
        }
    }

    private void showMessageAndFinish() {
        try {
            String message;
            if (response.getBoolean("success")) {
                message = "Something Went Wrong";
            } else {
                message = response.getString("errormsg");
            }

            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            activity.finish();
        } catch (Exception e) {
            activity.showFailure();
        }
    }

    public ErrorToastRunnable(SteadyAIPhotoEnhancementActivity activity, JSONObject response, int action) {
        this.action = action;
        this.activity = activity;
        this.response = response;
    }
}
