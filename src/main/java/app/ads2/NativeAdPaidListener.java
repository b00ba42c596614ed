/*
 * Paid events for a native ad arrive here and, together with the stored tag string and the ad, go
 * to one of ten static trackers: kinds 0 to 4 call NativeAdLoader methods and the remaining kinds
 * call NativeAdsGam methods. The tag, ad and kind are fixed in the constructor and passed through
 * unchanged.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.sdk_bmik.NativeAdsGam;
import com.google.sdk_bmik.NativeAdLoader;

/** Forwards paid events of a native ad to the tracker selected by {@code kind}. */
public final class NativeAdPaidListener implements OnPaidEventListener {
    public final int kind;
    public final String adTag;
    public final NativeAd nativeAd;

    public NativeAdPaidListener(String adTag, NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.adTag = adTag;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        NativeAd nativeAd = this.nativeAd;
        String str = this.adTag;
        // Cases are listed in kind order, but the method names do not follow it: kind 1 calls the
        // B variant and kind 2 the A variant, so match on the number, not the letter.
        switch (kind2) {
            case 0:
                NativeAdLoader.trackAdmobRevenue(str, nativeAd, value);
                break;
            case 1:
                NativeAdLoader.trackAdmobRevenueB(str, nativeAd, value);
                break;
            case 2:
                NativeAdLoader.trackAdmobRevenueA(str, nativeAd, value);
                break;
            case 3:
                NativeAdLoader.trackAdmobRevenueC(str, nativeAd, value);
                break;
            case 4:
                NativeAdLoader.trackAdmobRevenueE(str, nativeAd, value);
                break;
            case 5:
                NativeAdsGam.trackAdManagerRevenueOnPaid(str, nativeAd, value);
                break;
            case 6:
                NativeAdsGam.trackAdManagerRevenueOnLoad(str, nativeAd, value);
                break;
            case 7:
                NativeAdsGam.trackAdMobRevenueOnPaid(str, nativeAd, value);
                break;
            case 8:
                NativeAdsGam.trackAdMobRevenue(str, nativeAd, value);
                break;
            // Kind 9 and every unlisted value end up here.
            default:
                NativeAdsGam.trackAdManagerRevenue(str, nativeAd, value);
                break;
        }
    }
}
