/*
 * Returns the first full-ads details whose screen name matches exactly; a missing repository, list
 * or match, or any exception, gives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDetails
import com.meltato.android.sdk.model.dto.FullAdsDto
import core.CoreController

internal suspend fun CoreController.findFullAdsDetailsByScreen(screenName: String): FullAdsDetails? {
    return try {
        val adsList: FullAdsDto? = getAdsRepository()?.loadOpenAds()
        adsList?.fullAdsDetails?.firstOrNull { it.screenName == screenName }
    } catch (e: Exception) {
        null
    }
}
