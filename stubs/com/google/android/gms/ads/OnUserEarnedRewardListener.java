// Stand-in for Google Mobile Ads (play-services-ads), which no registry serves: placeholder ads, no network.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem reward);
}
