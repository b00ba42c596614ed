// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation.ads;

import android.content.Context;
import com.applovin.mediation.MaxAdListener;

/** loadAd reports onAdLoadFailed (no fill) on the main looper; isReady stays false. */
public class MaxAppOpenAd extends StandInMaxAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        // The context is ignored in this stub, unlike the SDK's ad, which needs it to load and
        // show.
        super(adUnitId);
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }
}
