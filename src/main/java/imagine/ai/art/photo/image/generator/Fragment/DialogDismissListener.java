/*
 * Dismiss callback that clears the app-wide isTrial flag on MyApp's shared instance whenever the
 * dialog it is attached to closes.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.DialogInterface;

import imagine.ai.art.photo.image.generator.MyApp;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        int i = PendingFragment.DEFAULT_VALUE;
        MyApp.instance.isTrial = false;
    }
}
