/*
 * Dialog key listener that runs the close sequence when the back key is released.
 */
package com.smaato.sdk.richmedia.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {

    public final CloseHelper helper;
    public final CloseTarget target;
    public final ClosableView closeView;

    public DialogKeyListener(CloseHelper helper,
                             CloseParams target,
                             ClosableView closeView
    ) {
        this.helper = helper;
        this.target = target;
        this.closeView = closeView;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Checking for ACTION_UP fires the close once per press instead of also firing on key
        // down.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                event.getAction() == KeyEvent.ACTION_UP) {
            CloseHelper.close(target, closeView);
        }
        // Returning false leaves the event unconsumed, so the dialog's own key handling still runs
        // afterwards.
        return false;
    }
}
