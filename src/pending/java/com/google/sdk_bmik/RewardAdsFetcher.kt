/*
 * Gathers reward ads and hands them to the reward controller. If owner has no ad data, the list is
 * empty.
 */
package com.google.sdk_bmik

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.ads.core.SdkController

/** Fetches cached reward ads on the IO dispatcher and loads them into the reward controller. */
class RewardAdsFetcher(
    private val owner: SdkController,
    private val activity: Activity,
    private val screen: String,
) {
    suspend fun fetchRewardAds() {
        val collected = arrayListOf<Any>()
        val rewardAdData = owner.getAdData()
        val rewardAd =
            if (rewardAdData == null) {
                emptyList()
            } else {
                // The query runs on the IO dispatcher; the coroutine then resumes on the caller's
                // dispatcher, and a null result becomes empty.
                withContext(Dispatchers.IO) { RewardedAdsQueryCoroutine(rewardAdData).fetchRewardedAds() } ?: emptyList()
            }
        collected.addAll(rewardAd)
        // If there is no reward controller, nothing is loaded. screen is passed for two
        // parameters.
        owner.getRewardAdsController()?.loadRewardedFromList(activity, screen, collected, screen, null)
    }
}
