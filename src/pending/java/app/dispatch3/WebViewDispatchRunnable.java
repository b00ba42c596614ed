/*
 * Defers a WebView operation: mode 0 passes the view to h2_2.b_2.a.a, and any other mode passes it
 * to the Smaato SDK's OMWebViewViewabilityTracker.b.
 */
package app.dispatch3;

import android.webkit.WebView;

import com.inmobi.media.h2_2;
import com.smaato.sdk.core.openmeasurement.OMWebViewViewabilityTracker;

public final class WebViewDispatchRunnable implements Runnable {
    public final WebView view;
    public final int mode;

    /**
     * No thread is chosen here; whoever posts this runnable decides which thread touches the
     * WebView.
     */
    public WebViewDispatchRunnable(WebView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        int m = mode;
        WebView v = view;
        switch (m) {
            case 0:
                h2_2.b_2.a.a(v);
                break;
            default:
                OMWebViewViewabilityTracker.b(v);
                break;
        }
    }
}
