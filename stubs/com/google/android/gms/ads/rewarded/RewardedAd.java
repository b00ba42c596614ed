// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.internal.FullScreenAd;
import com.google.android.gms.ads.internal.StandInAds;

/** show(activity, listener) reports shown and impression, then earns RewardItem.DEFAULT_REWARD, then dismissed. */
public abstract class RewardedAd {
    private final FullScreenAd state;

    protected RewardedAd(String adUnitId) {
        state = new FullScreenAd(adUnitId);
    }

    /**
     * The context and request are ignored in this stub; in the real SDK the request goes to the ad
     * server, and loading can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.load(() -> new RewardedAd(adUnitId) {}, callback);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        FullScreenAd.load(() -> new RewardedAd(adUnitId) {}, callback);
    }

    public String getAdUnitId() {
        return state.adUnitId;
    }

    public ResponseInfo getResponseInfo() {
        return state.responseInfo;
    }

    /**
     * This stub always returns DEFAULT_REWARD; the real ad returns the reward that is set up for
     * its ad unit.
     */
    public RewardItem getRewardItem() {
        return RewardItem.DEFAULT_REWARD;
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
     * The activity is ignored in this stub; the real SDK shows the ad over that activity.
     */
    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        StandInAds.showFullScreen(state,
                listener == null ? null : () -> listener.onUserEarnedReward(getRewardItem()));
    }
}
