// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers).
// Its banner fills with a plain "Test Ad" once the SDK stand-in is initialized, unless the ad stand-ins' test switch
// (MobileAds.setTestLoadFailure, for all units or this one) makes the load fail.
package com.applovin.mediation.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.internal.StandInAds;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;
import java.util.HashMap;
import java.util.Map;

/** A plain FrameLayout banner: loadAd shows "Test Ad" and reports onAdLoaded, or onAdLoadFailed (no fill), on the main looper. */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private final Map<String, String> extraParameters = new HashMap<>();
    private final Map<String, Object> localExtraParameters = new HashMap<>();
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private int gravity = Gravity.TOP | Gravity.START;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        }
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** Kept for the paid impressions of shown ads; the stand-in reports none, so it is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    /** Kept like the SDK keeps it; with no ad request sent here, nothing reads it. */
    public void setExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    /** Kept like the SDK keeps it; with no ad request sent here, nothing reads it. */
    public void setLocalExtraParameter(String key, Object value) {
        localExtraParameters.put(key, value);
    }

    /** Where the banner's content sits inside the view. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected FrameLayout.LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
    }

    public void loadAd() {
        if (!AppLovinSdk.getInstance(getContext()).isInitialized() || StandInAds.loadFailure || StandInAds.failingUnits.contains(adUnitId)) {
            StandInMaxAd.failLoad(adUnitId, () -> destroyed ? null : listener);
            return;
        }
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) {
                return;
            }
            removeAllViews();
            TextView text = new TextView(getContext());
            text.setText("Test Ad");
            addView(text);
            listener.onAdLoaded(new StandInLoadedAd(MaxAdFormat.BANNER, adUnitId, null));
        });
    }

    /** Nothing to stop: the stand-in never refreshes on its own. */
    public void stopAutoRefresh() {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
        removeAllViews();
    }
}
