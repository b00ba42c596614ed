/*
 * Answers whether the ads repository holds a configured entry of the given ad type for a screen.
 * Full ads are searched in the open-ads details. Native, native-banner and banner ads are searched
 * in the full-ads list, matched on their banner type value. Reward ads are searched in the list
 * from loadRewardAds. A missing repository or any other type gives false.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsType
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hasAdsForScreen(adsType: AdsType, adsManager: CoreController, screenName: String): Boolean {
    val found = when (adsType) {
        AdsType.FULL_AD -> {
            val adMgr = adsManager.getAdsRepository() ?: return false
            adMgr.loadOpenAds()
                ?.fullAdsDetails
                ?.find { it.screenName == screenName }
        }
        AdsType.NATIVE_AD -> {
            val adMgr = adsManager.getAdsRepository() ?: return false
            adMgr.loadFullAdsDto()
                ?.find { it.bannerAdsType == AdsType.NATIVE_AD.value && it.screenName == screenName }
        }
        AdsType.NATIVE_BANNER_AD -> {
            val adMgr = adsManager.getAdsRepository() ?: return false
            adMgr.loadFullAdsDto()
                ?.find { it.bannerAdsType == AdsType.NATIVE_BANNER_AD.value && it.screenName == screenName }
        }
        AdsType.BANNER_AD -> {
            val adMgr = adsManager.getAdsRepository() ?: return false
            adMgr.loadFullAdsDto()
                ?.find { it.bannerAdsType == AdsType.BANNER_AD.value && it.screenName == screenName }
        }
        AdsType.REWARD_AD -> {
            val adMgr = adsManager.getAdsRepository() ?: return false
            // Only the reward lookup moves to the IO dispatcher, and the caller resumes on its own
            // context afterwards.
            withContext(Dispatchers.IO) { loadRewardAds(adMgr) }
                ?.find { it.screenName == screenName }
        }
        else -> return false
    }
    // A null list and a missing match both end as null here, so both report false.
    return found != null
}
