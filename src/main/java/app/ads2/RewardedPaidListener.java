/*
 * Receives paid events for a RewardedAd and forwards the ad and AdValue to one of four static
 * handlers in separate callback classes, chosen by the kind set in the constructor. Only the
 * integer decides the route; the ad itself is not inspected here.
 */
package app.ads2;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.sdk_bmik.AdMobRewardedLoadCallback;
import com.google.sdk_bmik.AdMobRewardedLoadCallback2;
import com.google.sdk_bmik.BackupRewardedAdCallback;
import com.google.sdk_bmik.RewardedLoadCallback;

public final class RewardedPaidListener implements OnPaidEventListener {
    public final int kind;
    public final RewardedAd rewardedAd;

    public RewardedPaidListener(RewardedAd rewardedAd, int kind) {
        this.kind = kind;
        this.rewardedAd = rewardedAd;
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        int kind2 = this.kind;
        RewardedAd rewardedAd = this.rewardedAd;
        switch (kind2) {
            case 0:
                BackupRewardedAdCallback.onPaidEvent(rewardedAd, value);
                break;
            case 1:
                AdMobRewardedLoadCallback2.reportAdMobPaidEvent(rewardedAd, value);
                break;
            case 2:
                RewardedLoadCallback.trackRewardedRevenue(rewardedAd, value);
                break;
            // Kind 3 and every value outside 0 to 2 reach AdMobRewardedLoadCallback, while kind 1
            // goes to the similarly named AdMobRewardedLoadCallback2.
            default:
                AdMobRewardedLoadCallback.reportAdRevenue(rewardedAd, value);
                break;
        }
    }
}
