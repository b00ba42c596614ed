/*
 * A Runnable that, when run, calls one of four static BaseBannerAds timeout methods on the stored
 * banner instance, picked by kind. It has no schedule of its own; the code that posts it decides
 * when the timeout fires.
 */
package app.ads2;

import com.google.sdk_bmik.BaseBannerAds;

public final class DelayedTaskRunnable implements Runnable {
    public final int kind;
    public final BaseBannerAds baseBannerAds;

    public DelayedTaskRunnable(BaseBannerAds baseBannerAds, int kind) {
        this.kind = kind;
        this.baseBannerAds = baseBannerAds;
    }

    @Override
    public final void run() {
        int kind2 = this.kind;
        BaseBannerAds baseBannerAds = this.baseBannerAds;
        switch (kind2) {
            case 0:
                BaseBannerAds.onAdsLoadingTimeout(baseBannerAds);
                break;
            case 1:
                BaseBannerAds.onOtherAdsTimeout(baseBannerAds);
                break;
            case 2:
                BaseBannerAds.onCollapseAdsTimeout(baseBannerAds);
                break;
            // Kind 3 and any unlisted value end here.
            default:
                BaseBannerAds.onCollapseShowingTimeout(baseBannerAds);
                break;
        }
    }
}
