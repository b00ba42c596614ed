/*
 * Handles the two buttons of the exit dialog. Code 0 only dismisses the dialog. Any other code
 * dismisses it, finishes the whole task stack with finishAffinity, then ends the process with
 * System.exit(0).
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.app.Dialog;
import android.view.View;

public final class ExitDialogClickListener implements View.OnClickListener {
   public final int action;
   public final MainActivity activity;
   public final Dialog dialog;

   public ExitDialogClickListener(MainActivity activity, Dialog dialog, int action) {
      this.action = action;
      this.activity = activity;
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      int i = this.action;
      Dialog dialog = this.dialog;
      switch (i) {
         case 0:
            dialog.dismiss();
            break;
         default:
            dialog.dismiss();
            MainActivity mainActivity = this.activity;
            mainActivity.finishAffinity();
            mainActivity.finish();
            System.exit(0);
      }

   }
}
