// Stand-in for AppLovin MAX (com.applovin:applovin-sdk), unusable here (its com.applovin.impl.a clashes with the tree, and it calls AppLovin's servers): no SDK key, so loads never fill.
package com.applovin.mediation;

/** The reward handed to MaxRewardedAdListener.onUserRewarded. */
public interface MaxReward {
}
