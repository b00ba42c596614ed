// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.internal;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/** What the stand-in's ads share: the main-looper posting, the test switch's state and the shown-then-dismissed run. */
public final class StandInAds {
    public static final String DOMAIN = "com.google.android.gms.ads";
    public static volatile boolean loadFailure;
    /** Ad units whose loads fail with no fill (MobileAds.setTestLoadFailure(String...)). */
    public static final java.util.Set<String> failingUnits = java.util.concurrent.ConcurrentHashMap.newKeySet();

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAds() {}

    public static void post(Runnable r) {
        MAIN.post(r);
    }

    /** The error a failing load reports: AdRequest.ERROR_CODE_NO_FILL. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", DOMAIN, null, new ResponseInfo());
    }

    /** A full-screen ad "shows" at once: shown, impression and its paid event, then the reward (if any), then dismissed. */
    public static void showFullScreen(FullScreenAd ad, Runnable reward) {
        FullScreenContentCallback callback = ad.fullScreenContentCallback;
        post(() -> {
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (ad.onPaidEventListener != null) {
                ad.onPaidEventListener.onPaidEvent(AdValue.standIn());
            }
            if (reward != null) {
                reward.run();
            }
            // Dismissal is posted straight after with no user action, while the real SDK reports
            // it only when the user closes the ad.
            post(() -> {
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }

    public static AdError showError(String message) {
        return new AdError(0, message, DOMAIN);
    }
}
