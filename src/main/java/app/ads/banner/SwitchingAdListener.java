/*
 * Forwards each AdsLoadedCallback event to a delegate and carries a mode number set at
 * construction. Within each method, every case runs the same null-checked call of the matching
 * delegate method, so the mode does not change what happens. BannerLoadListener creates it with
 * modes 0, 2 or 5 and WidgetLoadListener with mode 1, in both cases as the listener for a retried
 * banner job after a first failure.
 */
package app.ads.banner;

import callbacks.AdsLoadedCallback;

public final class SwitchingAdListener extends AdsLoadedCallback {
    /**
     * Any int is accepted. Cases 0 to 4 and default are listed separately but hold identical code,
     * so to give one mode its own behaviour you edit only its branch; values 5 and above all share
     * default.
     */
    public final int mode;
    /**
     * May be null, in which case each event is silently dropped.
     */
    public final AdsLoadedCallback delegate;

    public SwitchingAdListener(AdsLoadedCallback delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final void onAdClick() {
        // Example: mode 5 from BannerLoadListener reaches default and forwards the click exactly
        // as case 0 would.
        switch (mode) {
            case 0:
                AdsLoadedCallback ctx0 = delegate;
                if (ctx0 != null) {
                    ctx0.onAdClick();
                }
                break;

            case 1:
                AdsLoadedCallback ctx1 = delegate;
                if (ctx1 != null) {
                    ctx1.onAdClick();
                }
                break;

            case 2:
                AdsLoadedCallback ctx2 = delegate;
                if (ctx2 != null) {
                    ctx2.onAdClick();
                }
                break;

            case 3:
                AdsLoadedCallback ctx3 = delegate;
                if (ctx3 != null) {
                    ctx3.onAdClick();
                }
                break;

            case 4:
                AdsLoadedCallback ctx4 = delegate;
                if (ctx4 != null) {
                    ctx4.onAdClick();
                }
                break;

            default:
                AdsLoadedCallback ctx5 = delegate;
                if (ctx5 != null) {
                    ctx5.onAdClick();
                }
                break;
        }
    }

    @Override
    public final void onAdsLoadFail() {
        // A failure here is passed to the delegate as is and never starts another job from this
        // class, which caps the retries from BannerLoadListener and WidgetLoadListener at one job
        // each.
        switch (mode) {
            case 0:
                AdsLoadedCallback ctx0 = delegate;
                if (ctx0 != null) {
                    ctx0.onAdsLoadFail();
                }
                break;

            case 1:
                AdsLoadedCallback ctx1 = delegate;
                if (ctx1 != null) {
                    ctx1.onAdsLoadFail();
                }
                break;

            case 2:
                AdsLoadedCallback ctx2 = delegate;
                if (ctx2 != null) {
                    ctx2.onAdsLoadFail();
                }
                break;

            case 3:
                AdsLoadedCallback ctx3 = delegate;
                if (ctx3 != null) {
                    ctx3.onAdsLoadFail();
                }
                break;

            case 4:
                AdsLoadedCallback ctx4 = delegate;
                if (ctx4 != null) {
                    ctx4.onAdsLoadFail();
                }
                break;

            default:
                AdsLoadedCallback ctx5 = delegate;
                if (ctx5 != null) {
                    ctx5.onAdsLoadFail();
                }
                break;
        }
    }

    @Override
    public final void onAdsLoaded() {
        // Success reaches the delegate unchanged in every mode; with a null delegate it is lost.
        switch (mode) {
            case 0:
                AdsLoadedCallback ctx0 = delegate;
                if (ctx0 != null) {
                    ctx0.onAdsLoaded();
                }
                break;

            case 1:
                AdsLoadedCallback ctx1 = delegate;
                if (ctx1 != null) {
                    ctx1.onAdsLoaded();
                }
                break;

            case 2:
                AdsLoadedCallback ctx2 = delegate;
                if (ctx2 != null) {
                    ctx2.onAdsLoaded();
                }
                break;

            case 3:
                AdsLoadedCallback ctx3 = delegate;
                if (ctx3 != null) {
                    ctx3.onAdsLoaded();
                }
                break;

            case 4:
                AdsLoadedCallback ctx4 = delegate;
                if (ctx4 != null) {
                    ctx4.onAdsLoaded();
                }
                break;

            default:
                AdsLoadedCallback ctx5 = delegate;
                if (ctx5 != null) {
                    ctx5.onAdsLoaded();
                }
                break;
        }
    }
}
