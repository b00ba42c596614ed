/*
 * Handles keys on a dialog for a TemplateDetailFragment: when Back is released it cancels the
 * owner's pending download call if there is one, dismisses the dialog and clears the owner's
 * progressDialog reference.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

import downloader.RequestHolder;

public final class BackKeyCancelListener implements DialogInterface.OnKeyListener {
    public final TemplateDetailFragment owner;

    public BackKeyCancelListener(TemplateDetailFragment generateDialog) {
        this.owner = generateDialog;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        // Acting only on ACTION_UP makes one Back press run this once rather than on both key down
        // and key up.
        if (i == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            TemplateDetailFragment generateDialog = this.owner;
            RequestHolder requestHolder = generateDialog.downloadQueue;
            if (requestHolder != null && requestHolder.call != null) {
                requestHolder.call.cancel();
            }
            dialogInterface.dismiss();
            generateDialog.progressDialog = null;
        }
        // Returning true for every key, not only Back, consumes all key events, so the dialog
        // never handles them itself.
        return true;
    }
}
