/*
 * Receives markup and loads it into the stored web view through a static RichMediaAdContentView
 * method chosen by mode.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.fi.Consumer;

public final class ContentLoadConsumer  implements Consumer {

    public final int mode;
    public final RichMediaAdContentView view;
    public final RichMediaWebView webView;
    public final RichMediaAdContentView.Callback callback;

    public ContentLoadConsumer(RichMediaAdContentView view, RichMediaWebView webView,RichMediaAdContentView.Callback callback, int mode){
        this.mode = mode;
        this.view = view;
        this.webView = webView;
        this.callback = callback;
    }
    @Override
    public final void accept(Object o) {
        // The accepted value must be a String; anything else throws ClassCastException before the
        // mode is even checked.
        String markup = (String)o;
        // Mode 0 uses loadMarkup; every other mode uses loadExpandedMarkup.
        switch (mode) {
            default:
                RichMediaAdContentView.loadExpandedMarkup(view, webView, callback, markup);
                break;
            case 0:
                RichMediaAdContentView.loadMarkup(view, webView, callback, markup);
                break;
        }
    }
}
