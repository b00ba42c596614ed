// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation;

import com.applovin.sdk.AppLovinSdkUtils;

/** The formats: a 320x50 dp phone banner, a 728x90 dp tablet leaderboard, and native ads. */
public class MaxAdFormat {
    /**
     * Only three formats exist in this stub, while the SDK also defines MREC, interstitial,
     * rewarded and app-open formats.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat("BANNER", new AppLovinSdkUtils.Size(320, 50));
    public static final MaxAdFormat LEADER = new MaxAdFormat("LEADER", new AppLovinSdkUtils.Size(728, 90));
    /** Native ads (no fixed size). */
    public static final MaxAdFormat NATIVE = new MaxAdFormat("NATIVE", new AppLovinSdkUtils.Size(0, 0));

    private final String label;
    private final AppLovinSdkUtils.Size size;

    private MaxAdFormat(String label, AppLovinSdkUtils.Size size) {
        this.label = label;
        this.size = size;
    }

    public String getLabel() {
        return label;
    }

    /** The format's size in dp. */
    public AppLovinSdkUtils.Size getSize() {
        return size;
    }

    @Override
    public String toString() {
        return "MaxAdFormat{label='" + label + "'}";
    }
}
