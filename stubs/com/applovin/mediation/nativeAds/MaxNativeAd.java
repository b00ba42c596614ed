// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers); its native loads fill as MaxNativeAdLoader says.
package com.applovin.mediation.nativeAds;

/** The native assets of a loaded MAX native ad (MaxAd.getNativeAd). */
public abstract class MaxNativeAd {
    /** An ad past its network's expiry; a network that does not expire its ads reports false. */
    public boolean isExpired() {
        return false;
    }
}
