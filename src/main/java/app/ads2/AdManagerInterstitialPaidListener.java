/*
 * Receives paid-event callbacks for an Ad Manager interstitial ad and hands the ad and its AdValue
 * to one of four static handlers, chosen by an integer fixed at construction. The listener keeps
 * no state beyond that integer and the ad, so an instance sends every event of its ad to the same
 * handler for its whole life.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.sdk_bmik.AdManagerFloorLoadCallback;
import com.google.sdk_bmik.AdManagerInterstitialCallback;
import com.google.sdk_bmik.InterstitialAdLoadCallback2;
import com.google.sdk_bmik.InterstitialAdManagerLoadCallback;

public final class AdManagerInterstitialPaidListener implements OnPaidEventListener {
    public final int kind;
    public final AdManagerInterstitialAd adManagerInterstitialAd;

    public AdManagerInterstitialPaidListener(AdManagerInterstitialAd adManagerInterstitialAd, int kind) {
        this.kind = kind;
        this.adManagerInterstitialAd = adManagerInterstitialAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        AdManagerInterstitialAd adManagerInterstitialAd = this.adManagerInterstitialAd;
        switch (kind2) {
            case 0:
                // GamInterstitialLoadCallback reports its revenue in its own listener; this kind
                // makes the same Ad Manager report.
                InterstitialAdLoadCallback2.trackPaidEvent(adManagerInterstitialAd, value);
                break;
            case 1:
                InterstitialAdManagerLoadCallback.reportAdRevenue(adManagerInterstitialAd, value);
                break;
            case 2:
                AdManagerFloorLoadCallback.reportPaidEvent(adManagerInterstitialAd, value);
                break;
            // Kind 3 calls the same method as kind 0, so the two values behave identically.
            case 3:
                InterstitialAdLoadCallback2.trackPaidEvent(adManagerInterstitialAd, value);
                break;
            // Every kind other than 0 to 3, including 4 or a negative value, lands here.
            default:
                AdManagerInterstitialCallback.trackPaidEvent(adManagerInterstitialAd, value);
                break;
        }
    }
}
