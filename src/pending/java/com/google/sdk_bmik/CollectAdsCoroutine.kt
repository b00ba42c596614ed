package com.google.sdk_bmik

/** Fetches the ad list from the [CoreController] ad data, if there is any; the result is not used. */
class CollectAdsCoroutine(
    private val owner: CoreController,
) {
    suspend fun collectAds() {
        val adData = owner.getAdData()
        // Null ad data means nothing is fetched, and the fetched list is discarded.
        adData?.fetchList()
    }
}
