package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails
import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoreController.interstitialLoadContinuation(screenName: String) {
    // The details lookup runs on the default dispatcher, and the caller resumes on its own context
    // before the enabled check and the load.
    val adsDetail: FullAdsDetails? = withContext(Dispatchers.Default) {
        getAdsDataRepository()?.findFullAdsDetails(screenName)
    }
    if (enabled) {
        // Prefer the screen name from the fetched details, else the requested one
        val keyPlacement = adsDetail?.screenName ?: screenName
        loadInterstitialAds(keyPlacement)
    }
}
