/*
 * Parses the rewarded ads config from the given JSON into a list and saves it to the ads
 * repository only when the list is non-empty.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.`CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1`
import com.meltato.android.sdk.core.SDKDataHolder
import org.json.JSONObject

internal suspend fun CoreController.loadRewardedAdsConfig(config: JSONObject?): Result<Unit> = runCatching {
    // A missing key or parse error is caught and a null result is replaced, both giving an empty
    // list, so nothing is saved.
    val rewardedAds: ArrayList<Any> = try {
        SDKDataHolder
            .getObject<ArrayList<Any>>(
                config?.getString("rewarded_ads_config"),
                `CoreController$getDefaultXml$2$getRewarded$1$1$listAdsRewarded$1`().type
            ) ?: arrayListOf()
    } catch (e: Exception) {
        arrayListOf()
    }

    if (rewardedAds.isNotEmpty()) {
        getAdsRepository()?.saveAdsList(rewardedAds)
    }
}
