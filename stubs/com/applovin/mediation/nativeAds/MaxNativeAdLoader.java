// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;

/** loadAd reports onNativeAdLoadFailed (no fill, MaxErrorCode.NO_FILL = 204) on the main looper; it never has an ad to render. */
public class MaxNativeAdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        }
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    /** Kept for the paid impressions of shown ads; none is ever shown here, so it is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            MaxNativeAdListener current = destroyed ? null : nativeAdListener;
            if (current != null) {
                current.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(204, "No Fill"));
            }
        });
    }

    /** False, as for any ad this loader did not load: it loads none. */
    public boolean render(MaxNativeAdView nativeAdView, MaxAd ad) {
        return false;
    }

    /** After destroy, a pending load result is dropped. */
    public void destroy() {
        destroyed = true;
        nativeAdListener = null;
        revenueListener = null;
    }
}
