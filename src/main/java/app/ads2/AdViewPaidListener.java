/*
 * Receives paid events for an AdMob banner AdView and forwards the floor details, the view and the
 * AdValue to one of two static AdmobBannerAds methods. The kind set once in the constructor
 * decides which one.
 */
package app.ads2;

import com.meltato.android.sdk.model.dto.AdsFloorDetail;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.sdk_bmik.AdmobBannerAds;

public final class AdViewPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AdsFloorDetail adsFloorDetail;
    public final AdView adView;

    public AdViewPaidListener(AdsFloorDetail adsFloorDetail, AdView adView, int kind) {
        this.kind = kind;
        this.adsFloorDetail = adsFloorDetail;
        this.adView = adView;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        AdView adView = this.adView;
        AdsFloorDetail adsFloorDetail = this.adsFloorDetail;
        switch (kind2) {
            case 0:
                AdmobBannerAds.trackAdRevenue(adsFloorDetail, adView, value);
                break;
            // Only kind 0 takes the plain path; every other value, not just 1, reaches the
            // collapse method.
            default:
                AdmobBannerAds.trackCollapseAdRevenue(adsFloorDetail, adView, value);
                break;
        }
    }
}
