/*
 * Receives paid events for an AdMob InterstitialAd and forwards the ad and its AdValue to one of
 * five static handlers, each in a different callback class, selected by kind. Both fields are
 * final, so the target cannot change after the listener is built; a different target needs a new
 * instance.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.sdk_bmik.AdMobFullLoadCallback;
import com.google.sdk_bmik.AdMobInterstitialCallback4;
import com.google.sdk_bmik.AdMobInterstitialLoadCallback;
import com.google.sdk_bmik.AdMobInterstitialLoadCallback2;
import com.google.sdk_bmik.InterstitialAdMobCallback2;

public final class InterstitialPaidListener implements OnPaidEventListener {
    public final int kind;
    public final InterstitialAd interstitialAd;

    public InterstitialPaidListener(InterstitialAd interstitialAd, int kind) {
        this.kind = kind;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        InterstitialAd interstitialAd = this.interstitialAd;
        switch (kind2) {
            case 0:
                AdMobInterstitialLoadCallback.onPaidEvent(interstitialAd, value);
                break;
            case 1:
                AdMobFullLoadCallback.reportPaidEvent(interstitialAd, value);
                break;
            case 2:
                AdMobInterstitialLoadCallback2.trackPaidEvent(interstitialAd, value);
                break;
            case 3:
                AdMobInterstitialCallback4.trackPaidEvent(interstitialAd, value);
                break;
            // Kind 4 and every value outside 0 to 3, such as 7 or -1, are routed here.
            default:
                InterstitialAdMobCallback2.onPaidEvent(interstitialAd, value);
                break;
        }
    }
}
