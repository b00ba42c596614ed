// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandInAds;

/** show(activity) reports shown, impression and then dismissed through the FullScreenContentCallback. */
public abstract class AppOpenAd {
    public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;
    public static final int APP_OPEN_AD_ORIENTATION_LANDSCAPE = 2;

    private final FullScreenAd state;

    protected AppOpenAd(String adUnitId) {
        state = new FullScreenAd(adUnitId);
    }

    /**
     * The context and request go unused, and no ad is fetched.
     */
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        FullScreenAd.load(() -> new AppOpenAd(adUnitId) {}, callback);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, AppOpenAdLoadCallback callback) {
        FullScreenAd.load(() -> new AppOpenAd(adUnitId) {}, callback);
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

    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }
}
