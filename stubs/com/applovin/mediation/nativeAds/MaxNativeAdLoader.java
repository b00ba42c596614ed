// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers).
// Its native loads fill with a plain "Test Ad", unless the ad stand-ins' test switch (MobileAds.setTestLoadFailure) makes every load fail.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.impl.mediation.MaxErrorImpl;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.ads.StandInLoadedAd;
import com.google.android.gms.ads.internal.StandInAds;

/**
 * loadAd reports, on the main looper, a loaded native ad (headline "Test Ad"), or with the ad stand-ins' failure
 * switch on, onNativeAdLoadFailed (no fill, MaxErrorCode.NO_FILL = 204); render writes the headline into the binder's
 * title view.
 */
public class MaxNativeAdLoader {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String adUnitId;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;
    private boolean destroyed;

    /**
     * The context is ignored here; nothing in this loader reads it.
     */
    public MaxNativeAdLoader(String adUnitId, Context context) {
        if (adUnitId == null) {
            throw new IllegalArgumentException("No ad unit ID specified");
        }
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    /** Kept for the paid impressions of shown ads; the stand-in reports none, so it is never called. */
    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        MAIN.post(() -> {
            MaxNativeAdListener current = destroyed ? null : nativeAdListener;
            if (current != null && StandInAds.loadFailure) {
                current.onNativeAdLoadFailed(adUnitId, new MaxErrorImpl(204, "No Fill"));
            } else if (current != null) {
                current.onNativeAdLoaded(null, new LoadedAd(adUnitId));
            }
        });
    }

    /** Puts the ad's headline in the binder's title view; false for an ad this loader did not load. */
    public boolean render(MaxNativeAdView nativeAdView, MaxAd ad) {
        if (!(ad instanceof LoadedAd) || ((LoadedAd) ad).loader != this) {
            return false;
        }
        // Only the title view is filled; the SDK's render also puts the body, advertiser, icon,
        // media and call-to-action assets into the views the binder names, which stay untouched
        // here.
        TextView title = nativeAdView.findViewById(nativeAdView.binder.titleTextViewId);
        if (title != null) {
            title.setText("Test Ad");
        }
        return true;
    }

    /** After destroy, a pending load result is dropped. */
    public void destroy() {
        destroyed = true;
        nativeAdListener = null;
        revenueListener = null;
    }

    /** A loaded native ad of this loader. */
    private final class LoadedAd extends StandInLoadedAd {
        final MaxNativeAdLoader loader = MaxNativeAdLoader.this;

        LoadedAd(String unitId) {
            super(MaxAdFormat.NATIVE, unitId, new MaxNativeAd() {
            });
        }
    }
}
