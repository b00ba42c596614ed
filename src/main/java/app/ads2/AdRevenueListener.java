/*
 * Receives AppLovin MAX revenue callbacks and passes the ad together with the stored AdsDetail to
 * a static tracker chosen by the kind fixed at construction.
 */
package app.ads2;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.meltato.android.sdk.model.dto.AdsDetail;
import com.google.sdk_bmik.BaseNativeAdsMax;
import com.google.sdk_bmik.MaxBannerAds;

public final class AdRevenueListener implements MaxAdRevenueListener {
    public final int kind;
    public final AdsDetail adsDetail;

    public AdRevenueListener(AdsDetail adsDetail, int kind) {
        this.kind = kind;
        this.adsDetail = adsDetail;
    }

    @Override
    public final void onAdRevenuePaid(MaxAd ad) {
        int kind2 = this.kind;
        AdsDetail adsDetail = this.adsDetail;
        switch (kind2) {
            case 0:
                BaseNativeAdsMax.trackAdRevenue(adsDetail, ad);
                break;
            case 1:
                BaseNativeAdsMax.trackAdRevenueEvent(adsDetail, ad);
                break;
            // Any kind other than 0 and 1 goes to the banner tracker, so kind 2 and kind 5 both
            // reach MaxBannerAds.
            default:
                MaxBannerAds.trackMaxRevenue(adsDetail, ad);
                break;
        }
    }
}
