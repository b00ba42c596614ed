// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/** A loaded MAX ad, as the revenue and event listeners receive it. */
public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    /**
     * The SDK's MaxAd also gives revenue precision, creative id and waterfall, which this stub
     * does not.
     */
    double getRevenue();

    MaxNativeAd getNativeAd();
}
