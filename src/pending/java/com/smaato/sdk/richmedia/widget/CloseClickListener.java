/*
 * Close-button listener that hands each click to the static CloseHelper.close, together with the
 * stored target and close view.
 */
package com.smaato.sdk.richmedia.widget;

public final class CloseClickListener implements ClosableView.OnCloseClickListener {

    public final CloseHelper helper;
    public final CloseTarget target;
    public final ClosableView closeView;

    /**
     * The target parameter is typed CloseParams because CloseHelper.close casts it back to
     * CloseParams.
     */
    public CloseClickListener(CloseHelper helper,
                              CloseParams target,
                              ClosableView closeView
    ) {
        this.helper = helper;
        this.target = target;
        this.closeView = closeView;
    }

    @Override
    public final void onCloseClick() {
        CloseHelper.close(target, closeView);
    }
}
