/*
 * Pairs the content view to close with a flag for whether CloseHelper.close should also pass its
 * web view to updateAdView.
 */
package com.smaato.sdk.richmedia.widget;

public final class CloseParams implements CloseTarget {

    public final RichMediaAdContentView view;
    public final boolean updateView;

    public CloseParams(RichMediaAdContentView view, boolean updateView) {
        this.view = view;
        this.updateView = updateView;
    }
}
