/*
 * Routes a click on a JavaScript dialog to one of three static handlers in gb_2.h. Each handler
 * receives the WebView's pending JsResult along with the dialog and the clicked button index. Mode
 * 0 calls b, mode 1 calls c, and any other mode calls a.
 */
package app.dispatch3;

import android.content.DialogInterface;
import android.webkit.JsResult;

import com.inmobi.media.gb_2;

public final class JsResultClickListener implements DialogInterface.OnClickListener {
    public final JsResult result;
    public final int mode;

    public JsResultClickListener(JsResult result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int m = mode;
        JsResult r = result;
        switch (m) {
            case 0:
                gb_2.h.b(r, dialog, which);
                break;
            case 1:
                gb_2.h.c(r, dialog, which);
                break;
            default:
                gb_2.h.a(r, dialog, which);
                break;
        }
    }
}
