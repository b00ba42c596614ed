/*
 * Dialog button handler that cancels the dialog it belongs to, whichever button was pressed.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.content.DialogInterface;

public final class CancelClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
