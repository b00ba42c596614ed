/*
 * Hides the given widget ad view when its ad fails to load. Both branches do the same null-checked
 * hide, so the action code has no effect.
 */
package imagine.ai.art.photo.image.generator.Activity;

import android.view.View;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import callbacks.AdsLoadedCallback;

public final class WidgetAdLoadFailListener extends AdsLoadedCallback {
    public final int action;
    /**
     * May be null, in which case onAdsLoadFail does nothing.
     */
    public final IkmWidgetAdView view;

    public WidgetAdLoadFailListener(IkmWidgetAdView ikmWidgetAdView, int i10) {
        this.action = i10;
        this.view = ikmWidgetAdView;
    }

    public final void onAdsLoadFail() {
        switch (this.action) {
            case 0:
                IkmWidgetAdView ikmWidgetAdView = this.view;
                if (ikmWidgetAdView != null) {
                    ikmWidgetAdView.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                IkmWidgetAdView ikmWidgetAdView2 = this.view;
                if (ikmWidgetAdView2 != null) {
                    ikmWidgetAdView2.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * A successful load leaves the view as it was.
     */
    public final void onAdsLoaded() {
    }
}
