package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import listener.AdsShowCallback
import core.CoreController

/**
 * Queries reward ads on the IO dispatcher and hands them to the reward controller.
 */
internal suspend fun rewardAdsLoadCoroutine(
    coreController: CoreController,
    activity: Activity,
    position: String,
    rewardListener: AdsShowCallback?,
) {
    val rewardAdsList = java.util.ArrayList<RewardedAdsDetails>()
    // With no ad data the list stays empty, and loading is still requested with that empty list.
    val sdkRewardAds = coreController.adsData?.let {
        withContext(Dispatchers.IO) {
            // The query body never suspends, so it is run straight through here.
            @Suppress("UNCHECKED_CAST")
            (RewardedAdsQueryCoroutine(it, null).invoke(this, null) as List<RewardedAdsDetails>)
        }
    } ?: emptyList()
    rewardAdsList.addAll(sdkRewardAds)
    // If there is no controller, the function returns without loading anything.
    coreController.getRewardAdsController()?.let {
        // The loader is always started without a listener.
        it.loadRewardedFromList(
            activity = activity,
            screen = position,
            rewardedAdsList = rewardAdsList,
            trackingScreen = position,
            listener = null,
        )
    }
}

/** The cached rewarded ads (RewardedAdsQueryCoroutine, run straight through), under the name hasAdsForScreen calls. */
@Suppress("UNCHECKED_CAST")
internal fun loadRewardAds(data: AdData): List<RewardedAdsDetails>? =
    RewardedAdsQueryCoroutine(data, null).invoke(null, null) as List<RewardedAdsDetails>?
