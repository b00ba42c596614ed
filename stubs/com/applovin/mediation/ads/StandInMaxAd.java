// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so full-screen loads never fill.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** What the full-screen ads share: unit id, listeners, extras, and a load that fails with no fill on the main looper. */
abstract class StandInMaxAd {
    static final String TAG = "AppLovinSdk";
    /** MaxErrorCode.NO_FILL: no network bids for the stand-in's full-screen units. */
    static final int NO_FILL = 204;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    final String adUnitId;
    final Map<String, Object> localExtraParameters = new HashMap<>();
    MaxAdListener listener;
    MaxAdRevenueListener revenueListener;

    StandInMaxAd(String adUnitId) {
        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        }
        this.adUnitId = adUnitId;
    }

    static MaxError noFill() {
        return new MaxErrorImpl(NO_FILL, "No Fill");
    }

    /** Posts onAdLoadFailed(adUnitId, no fill) to the listener that target gives at delivery (null once destroyed). */
    static void failLoad(String adUnitId, Supplier<? extends MaxAdListener> target) {
        MAIN.post(() -> {
            MaxAdListener current = target.get();
            if (current != null) {
                current.onAdLoadFailed(adUnitId, noFill());
            }
        });
    }

    /** Kept for the paid impressions of shown ads; none is ever shown here, so it is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Kept like the SDK keeps it; with no ad request sent here, nothing reads it. */
    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    public void loadAd() {
        // Unlike the SDK, no ad request is sent: every load ends in the posted no-fill failure,
        // read from whatever listener is set when the post runs.
        failLoad(adUnitId, () -> listener);
    }

    /** Never true: no load ever fills. */
    public boolean isReady() {
        return false;
    }

    /** Like the SDK with an ad that is not ready: logs and shows nothing. */
    public void showAd() {
        Log.e(TAG, "Attempting to show ad before it is ready - please check ad readiness using " + getClass().getSimpleName() + "#isReady()");
    }
}
