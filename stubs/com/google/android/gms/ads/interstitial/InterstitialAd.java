// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandInAds;

/** show(activity) reports shown, impression and then dismissed through the FullScreenContentCallback. */
public abstract class InterstitialAd {
    private final FullScreenAd state;

    protected InterstitialAd(String adUnitId) {
        state = new FullScreenAd(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        FullScreenAd.load(() -> new InterstitialAd(adUnitId) {}, callback);
    }

    public String getAdUnitId() {
        return state.adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return state.responseInfo;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return state.fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        state.fullScreenContentCallback = callback;
    }

    public OnPaidEventListener getOnPaidEventListener() {
        return state.onPaidEventListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        state.onPaidEventListener = listener;
    }

    /**
     * The activity is ignored and nothing appears on screen. Only the callbacks run, ending in a
     * dismissal that no user made.
     */
    public void show(Activity activity) {
        StandInAds.showFullScreen(state, null);
    }
}
