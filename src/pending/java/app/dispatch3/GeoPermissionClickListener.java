/*
 * Handles a click on a dialog about geolocation access. It forwards the pending WebView permission
 * callback and the requesting origin, plus the dialog and the clicked button index, to a static
 * handler in gb_2.h. Mode 0 goes to a and any other mode to b, so instances built with different
 * modes can back different buttons.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

import com.inmobi.media.gb_2;

public final class GeoPermissionClickListener implements DialogInterface.OnClickListener {
    public final String origin;
    public final GeolocationPermissions.Callback callback;
    public final int mode;

    public GeoPermissionClickListener(GeolocationPermissions.Callback callback, String origin, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.origin = origin;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int m = mode;
        String o = origin;
        GeolocationPermissions.Callback cb = callback;
        switch (m) {
            case 0:
                gb_2.h.a(cb, o, dialog, which);
                break;
            default:
                gb_2.h.b(cb, o, dialog, which);
                break;
        }
    }
}
