/*
 * One consumer class serving two roles chosen by mode. Each role passes the view, the callback and
 * the accepted Whatever value to a static RichMediaAdContentView method.
 */
package com.smaato.sdk.richmedia.widget;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class ContentCallbackConsumer implements Consumer {

    public final int mode;
    public final RichMediaAdContentView view;
    public final RichMediaAdContentView.Callback callback;

    public ContentCallbackConsumer(RichMediaAdContentView view, RichMediaAdContentView.Callback callback, int mode) {

        this.mode = mode;
        this.view = view;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        // Mode 0 calls handleWithCallback; any other mode, including negative values, calls
        // finishWithCallback. An argument that is not a Whatever throws ClassCastException.
        switch (mode) {
            default:
                RichMediaAdContentView.finishWithCallback(view, callback, (Whatever) o);
                break;
            case 0:
                RichMediaAdContentView.handleWithCallback(view, callback, (Whatever) o);
                break;
        }
    }
}
