/*
 * Picks one of two fixed behaviours by which constructor runs, reusing the Object fields owner and
 * target for different types in each. The callback-and-function form, mode 0, forwards clicks and
 * successes to the callback and runs the function on failure; BannerAdCallback builds it this way
 * for its retry. The activity-and-widget form, mode 1, hides the widget on failure, ignores
 * success and leaves clicks to the AdsLoadedCallback default.
 */
package app.ads.banner;

import com.meltato.android.sdk.widgets.IkmWidgetAdView;

import imagine.ai.art.photo.image.generator.Activity.LanguageFirstOpenActivity;

import kotlin.jvm.functions.Function0;

import callbacks.AdsLoadedCallback;
import android.view.View;

public final class FallbackAdListener extends AdsLoadedCallback {
    /**
     * Always 0 or 1, because only the two constructors set it; every method casts owner and target
     * according to it.
     */
    public final int mode;
    public final Object owner;
    public final Object target;

    /**
     * Mode 0: target is the forwarded callback and may be null; owner is the failure action and
     * must be non-null, since onAdsLoadFail invokes it unchecked.
     */
    public FallbackAdListener(AdsLoadedCallback adListener2, Function0 function0) {
        this.mode = 0;
        this.target = adListener2;
        this.owner = function0;
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdClick() {
        switch (this.mode) {
            case 0:
                AdsLoadedCallback adListener2 = (AdsLoadedCallback) this.target;
                if (adListener2 != null) {
                    adListener2.onAdClick();
                    return;
                }
                return;
            default:
                // Mode 1 keeps the AdsLoadedCallback default handling for clicks.
                super.onAdClick();
                return;
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoadFail() {
        switch (this.mode) {
            case 0:
                ((Function0) this.owner).invoke();
                return;
            default:
                IkmWidgetAdView ikmWidgetAdView = (IkmWidgetAdView) this.target;
                if (ikmWidgetAdView != null) {
                    // Hiding the widget in mode 1 is the whole failure response; nothing is
                    // retried or forwarded.
                    ikmWidgetAdView.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    @Override // listeners.AdsLoadedCallback
    public final void onAdsLoaded() {
        switch (this.mode) {
            case 0:
                AdsLoadedCallback adListener2 = (AdsLoadedCallback) this.target;
                if (adListener2 != null) {
                    adListener2.onAdsLoaded();
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Mode 1: target must hold the IkmWidgetAdView that onAdsLoadFail hides.
     */
    public FallbackAdListener(LanguageFirstOpenActivity languageFirstOpenActivity, IkmWidgetAdView ikmWidgetAdView) {
        this.mode = 1;
        this.owner = languageFirstOpenActivity;
        this.target = ikmWidgetAdView;
    }
}
