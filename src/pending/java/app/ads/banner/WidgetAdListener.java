package app.ads.banner;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.fk;

import listeners.AdListener2;

/**
 * Listener whose behaviour for each callback is chosen by mode; modes not listed in a switch fall
 * through to its default branch.
 */
public final class WidgetAdListener extends AdListener2 {
    public final int mode;
    public final AdListener2 delegate;
    public final IkmWidgetAdView widget;

    public WidgetAdListener(AdListener2 adListener2, IkmWidgetAdView ikmWidgetAdView, int i) {
        this.mode = i;
        this.delegate = adListener2;
        this.widget = ikmWidgetAdView;
    }

    @Override // listeners.AdListener2
    public final void onAdClick() {
        // Modes 0 and default also run the superclass handler; mode 0 runs it before the delegate,
        // and default never reaches the delegate; mode 1 takes the default branch here.
        switch (this.mode) {
            case 0:
                super.onAdClick();
                AdListener2 adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            case 2:
                AdListener2 adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdClick();
                    return;
                }
                return;
            case 3:
                AdListener2 adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdClick();
                    return;
                }
                return;
            case 4:
                AdListener2 adListener24 = this.delegate;
                if (adListener24 != null) {
                    adListener24.onAdClick();
                    return;
                }
                return;
            default:
                super.onAdClick();
                return;
        }
    }

    @Override // listeners.AdListener2
    public final void onAdsLoadFail() {
        // Modes 0 and 2 clear widget.b only while widget.c is false; modes 1 and 3 clear it
        // unconditionally and log; the default branch leaves b untouched.
        switch (this.mode) {
            case 0:
                IkmWidgetAdView ikmWidgetAdView = this.widget;
                if (!ikmWidgetAdView.c) {
                    ikmWidgetAdView.b = false;
                }
                AdListener2 adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdsLoadFail();
                    return;
                }
                return;
            case 1:
                this.widget.b = false;
                fk.a("IkmWidgetAdView loadAdFS onAdsLoadFail");
                AdListener2 adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdsLoadFail();
                    return;
                }
                return;
            case 2:
                IkmWidgetAdView ikmWidgetAdView2 = this.widget;
                if (!ikmWidgetAdView2.c) {
                    ikmWidgetAdView2.b = false;
                }
                AdListener2 adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdsLoadFail();
                    return;
                }
                return;
            case 3:
                this.widget.b = false;
                fk.a("IkmWidgetAdView loadBannerStartApp onAdsLoadFail");
                AdListener2 adListener24 = this.delegate;
                if (adListener24 != null) {
                    adListener24.onAdsLoadFail();
                    return;
                }
                return;
            default:
                // Reads a static value and calls getClass on the widget, which throws if the
                // widget is null; neither result is used.
                int i = IkmWidgetAdView.q;
                this.widget.getClass();
                AdListener2 adListener25 = this.delegate;
                if (adListener25 != null) {
                    adListener25.onAdsLoadFail();
                    return;
                }
                return;
        }
    }

    @Override // listeners.AdListener2
    public final void onAdsLoaded() {
        // Every mode sets widget.b to true only after the delegate has been told, so the delegate
        // still sees the old value.
        switch (this.mode) {
            case 0:
                AdListener2 adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                }
                this.widget.b = true;
                return;
            case 1:
                AdListener2 adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                }
                this.widget.b = true;
                fk.a("IkmWidgetAdView loadAdFS onAdsLoaded");
                return;
            case 2:
                AdListener2 adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdsLoaded();
                }
                this.widget.b = true;
                return;
            case 3:
                AdListener2 adListener24 = this.delegate;
                if (adListener24 != null) {
                    adListener24.onAdsLoaded();
                }
                this.widget.b = true;
                fk.a("IkmWidgetAdView loadBannerStartApp onAdsLoaded");
                return;
            default:
                AdListener2 adListener25 = this.delegate;
                if (adListener25 != null) {
                    adListener25.onAdsLoaded();
                }
                this.widget.b = true;
                return;
        }
    }
}
