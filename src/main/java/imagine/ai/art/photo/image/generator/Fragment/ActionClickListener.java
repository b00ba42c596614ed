/*
 * Click handler that FilesFragment builds with an action code. Code 0 forwards the tap to
 * MainActivity's create button by calling its click handler. Any other code opens the system
 * app-details settings page for this package. The target is launched through the host activity
 * with request code 0.
 */
package imagine.ai.art.photo.image.generator.Fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import imagine.ai.art.photo.image.generator.Activity.MainActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final FilesFragment host;

    public ActionClickListener(FilesFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            // The whole branch is inside the try, so a host that is not a MainActivity fails the
            // cast and is only logged.
            case 0: {
                FilesFragment screen = this.host;
                try {
                    if (screen.getActivity() != null) {
                        // The click is forwarded only when both navigationBar and createButton
                        // exist. Otherwise the tap does nothing.
                        if (screen.getActivity() != null && ((MainActivity) screen.getActivity()).navigationBar != null && ((MainActivity) screen.getActivity()).createButton != null) {

                            ((MainActivity) screen.getActivity()).createButton.callOnClick();
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default:
                FilesFragment screen2 = this.host;
                // Builds the intent with the same action string as
                // Settings.ACTION_APPLICATION_DETAILS_SETTINGS. The "package" URI scopes it to
                // this app, so the user lands on its permission screen.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", screen2.getActivity().getPackageName(), null));
                screen2.getActivity().startActivityForResult(intent, 0);
                return;
        }
    }
}
