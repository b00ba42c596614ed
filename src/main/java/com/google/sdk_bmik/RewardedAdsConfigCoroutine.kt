/*
 * Reads the rewarded ads config string from remote config, parses it into a list of
 * RewardedAdsDetails and saves a non-empty list to the ad data repository. A parse exception or a
 * result that is not an ArrayList yields an empty list, so nothing is saved. Other exceptions are
 * captured in the returned Result rather than thrown.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.`CoreController$getAllRemoteConfig$2$getReward$1$1$listAdsRewarded$1`
import com.meltato.android.sdk.core.SDKDataHolder
import java.util.ArrayList
import com.meltato.android.sdk.model.dto.RewardedAdsDetails

internal class RewardedAdsConfigCoroutine(
    private val adManager: CoreController
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val rewardString = adManager.remoteConfig?.getString("rewarded_ads_config") ?: ""
        val list = try {
            SDKDataHolder.getObject(rewardString, `CoreController$getAllRemoteConfig$2$getReward$1$1$listAdsRewarded$1`().type) as? ArrayList<RewardedAdsDetails> ?: ArrayList()
        } catch (t: Exception) {
            ArrayList<RewardedAdsDetails>()
        }
        if (list.isNotEmpty()) {
            adManager.getAdData()?.saveAdsList(list)
        }
    }
}
