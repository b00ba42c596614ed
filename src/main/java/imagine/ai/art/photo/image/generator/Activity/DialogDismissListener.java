/*
 * Dismiss listener that shows a view again once a dialog closes, with the action code choosing the
 * screen: action 0 shows the Firebase activity's placeholder layout, and any other action shows
 * the enhancement activity's bottom layout.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final AppCompatActivity activity;

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The activity is cast according to action, so an action that does not match the
        // activity's real class throws ClassCastException.
        switch (action) {
            case 0:
                ((SteadyAIFirebaseActivity) activity).placeholderLayout.setVisibility(View.VISIBLE);
                return;
            default:
                ((SteadyAIPhotoEnhancementActivity) activity).bottomLayout.setVisibility(View.VISIBLE);
                return;
        }
    }

    public DialogDismissListener(AppCompatActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
