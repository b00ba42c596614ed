/*
 * Receives the user-earned-reward callback and passes the RewardItem along with the stored
 * RewardedManager to one of four static RewardedManager notify methods, picked by kind. Because
 * the manager instance is passed explicitly, each listener stays bound to the manager given at
 * construction.
 */
package app.ads2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.sdk_bmik.RewardedManager;

public final class UserRewardListener implements OnUserEarnedRewardListener {
    public final int kind;
    public final RewardedManager rewardedManager;

    public UserRewardListener(RewardedManager rewardedManager, int kind) {
        this.kind = kind;
        this.rewardedManager = rewardedManager;
    }

    @Override
    public final void onUserEarnedReward(RewardItem rewardItem) {
        int kind2 = this.kind;
        RewardedManager rewardedManager = this.rewardedManager;
        switch (kind2) {
            case 0:
                RewardedManager.notifyRewarded(rewardedManager, rewardItem);
                break;
            case 1:
                RewardedManager.notifyRewardedNormal(rewardedManager, rewardItem);
                break;
            case 2:
                RewardedManager.notifyRewardedBackup(rewardedManager, rewardItem);
                break;
            // Kind 3 and any unlisted value reach the default notifier.
            default:
                RewardedManager.notifyRewardedDefault(rewardedManager, rewardItem);
                break;
        }
    }
}
