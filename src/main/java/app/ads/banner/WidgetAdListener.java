/*
 * Wraps a delegate for one ad load on an IkmWidgetAdView and updates the widget's field b from the
 * outcome. On success, every mode forwards to the delegate first and then sets b to true. On
 * failure, modes 0 and 2 clear b only when the widget's c is false, and modes 1 and 3 clear it
 * unconditionally and log. Every other mode leaves b unchanged, and in all modes the failure is
 * then forwarded. Mode 0 sends clicks to both the AdsLoadedCallback default and the delegate;
 * modes 2 to 4 send them only to the delegate; mode 1 and all others send them only to the
 * default.
 */
package app.ads.banner;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;
import com.google.sdk_bmik.DebugLog;

import callbacks.AdsLoadedCallback;

public final class WidgetAdListener extends AdsLoadedCallback {
    /**
     * Cases 0 to 4 are distinct in onAdsLoadFail. Mode 1 is handled apart from default only in
     * onAdsLoadFail and onAdsLoaded, not in onAdClick, and any value above 4 takes default
     * throughout.
     */
    public final int mode;
    public final AdsLoadedCallback delegate;
    /**
     * Dereferenced without a null check in onAdsLoadFail and onAdsLoaded, so it must be non-null.
     */
    public final IkmWidgetAdView widget;

    public WidgetAdListener(AdsLoadedCallback adListener2, IkmWidgetAdView ikmWidgetAdView, int i) {
        this.mode = i;
        this.delegate = adListener2;
        this.widget = ikmWidgetAdView;
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdClick() {
        switch (this.mode) {
            case 0:
                // Mode 0 runs the base click handling before forwarding, so both the default and
                // the delegate see the click.
                super.onAdClick();
                AdsLoadedCallback adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            case 2:
                AdsLoadedCallback adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdClick();
                    return;
                }
                return;
            case 3:
                AdsLoadedCallback adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdClick();
                    return;
                }
                return;
            case 4:
                AdsLoadedCallback adListener24 = this.delegate;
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

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoadFail() {
        switch (this.mode) {
            case 0:
                IkmWidgetAdView ikmWidgetAdView = this.widget;
                // When c is true, b keeps its current value; for example, with c true and b true,
                // a failure leaves b true, while with c false it becomes false.
                if (!ikmWidgetAdView.c) {
                    ikmWidgetAdView.b = false;
                }
                AdsLoadedCallback adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdsLoadFail();
                    return;
                }
                return;
            case 1:
                // Modes 1 and 3 clear b whatever the value of c.
                this.widget.b = false;
                DebugLog.logDebug("IkmWidgetAdView loadAdFS onAdsLoadFail");
                AdsLoadedCallback adListener22 = this.delegate;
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
                AdsLoadedCallback adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdsLoadFail();
                    return;
                }
                return;
            case 3:
                this.widget.b = false;
                DebugLog.logDebug("IkmWidgetAdView loadBannerStartApp onAdsLoadFail");
                AdsLoadedCallback adListener24 = this.delegate;
                if (adListener24 != null) {
                    adListener24.onAdsLoadFail();
                    return;
                }
                return;
            default:
                // Calls getClass on the widget, which throws if the widget is null; the result is
                // not used.
                this.widget.getClass();
                AdsLoadedCallback adListener25 = this.delegate;
                if (adListener25 != null) {
                    adListener25.onAdsLoadFail();
                    return;
                }
                return;
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoaded() {
        // Every mode sets b only after the delegate call returns, so the delegate's onAdsLoaded
        // still sees the earlier value of b.
        switch (this.mode) {
            case 0:
                AdsLoadedCallback adListener2 = this.delegate;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                }
                this.widget.b = true;
                return;
            case 1:
                AdsLoadedCallback adListener22 = this.delegate;
                if (adListener22 != null) {
                    adListener22.onAdsLoaded();
                }
                this.widget.b = true;
                // The log line comes after b is set, so it marks completed handling.
                DebugLog.logDebug("IkmWidgetAdView loadAdFS onAdsLoaded");
                return;
            case 2:
                AdsLoadedCallback adListener23 = this.delegate;
                if (adListener23 != null) {
                    adListener23.onAdsLoaded();
                }
                this.widget.b = true;
                return;
            case 3:
                AdsLoadedCallback adListener24 = this.delegate;
                if (adListener24 != null) {
                    adListener24.onAdsLoaded();
                }
                this.widget.b = true;
                DebugLog.logDebug("IkmWidgetAdView loadBannerStartApp onAdsLoaded");
                return;
            default:
                AdsLoadedCallback adListener25 = this.delegate;
                if (adListener25 != null) {
                    adListener25.onAdsLoaded();
                }
                this.widget.b = true;
                return;
        }
    }
}
