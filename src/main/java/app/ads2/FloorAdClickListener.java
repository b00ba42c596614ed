/*
 * Click listener that passes the stored AdmobBannerAds and the clicked view to one of two static
 * AdmobBannerAds methods, chosen by kind.
 */
package app.ads2;

import android.view.View;

import com.google.sdk_bmik.AdmobBannerAds;

public final class FloorAdClickListener implements View.OnClickListener {
    public final int kind;
    public final AdmobBannerAds admobBannerAds;

    public FloorAdClickListener(AdmobBannerAds admobBannerAds, int kind) {
        this.kind = kind;
        this.admobBannerAds = admobBannerAds;
    }

    @Override
    public final void onClick(View view) {
        int kind2 = this.kind;
        AdmobBannerAds admobBannerAds = this.admobBannerAds;
        switch (kind2) {
            case 0:
                AdmobBannerAds.dismissPopupOnClick(admobBannerAds, view);
                break;
            // Any kind other than 0 reaches this method, so kind 1 and any other value behave the
            // same.
            default:
                AdmobBannerAds.dismissPopup(admobBannerAds, view);
                break;
        }
    }
}
