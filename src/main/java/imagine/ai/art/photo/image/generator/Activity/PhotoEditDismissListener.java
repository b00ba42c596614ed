/*
 * Resets photo-edit state when one of its dialogs closes, with the action code naming the dialog.
 * Codes 0 and 1 clear the shared iapReady flag so a new generation can start, and 0 also drops the
 * edit dialog reference. Code 2 returns the option choice to -1, meaning none. Any other code
 * marks the style sheet as no longer showing.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.DialogInterface;

import imagine.ai.art.photo.image.generator.MyApp;

public final class PhotoEditDismissListener implements DialogInterface.OnDismissListener {
   public final int action;
   public final SteadyAIPhotoEditActivity activity;

   public PhotoEditDismissListener(SteadyAIPhotoEditActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      int i = this.action;
      SteadyAIPhotoEditActivity activity = this.activity;
      switch (i) {
         case 0:
            activity.editDialog = null;
            MyApp.instance.iapReady = false;
            break;
         case 1:
            MyApp.instance.iapReady = false;
            break;
         case 2:
            activity.selectedOptionIndex = -1;
            break;
         default:
            activity.isStyleSheetShowing = false;
      }

   }
}
