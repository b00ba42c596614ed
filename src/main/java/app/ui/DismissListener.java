/*
 * Clears the adapter's loadingState when the style sheet closes, so action 4 can open it again.
 */
package app.ui;

import android.content.DialogInterface;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final PhotoGridAdapter owner;

    public DismissListener(PhotoGridAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {

        this.owner.loadingState = false;
    }
}
