/*
 * Click listener that dismisses the shared AppUtils.dialog, doing nothing when that field is null
 * or the dialog is not showing.
 */
package imagine.ai.art.photo.image.generator;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public DialogDismissListener() {
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = AppUtils.dialog;
        if (dialog != null && dialog.isShowing()) {
            AppUtils.dialog.dismiss();
        }
    }
}
