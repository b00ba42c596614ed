/*
 * Loads the screen banner config for adKey and runs a BannerDetailSearch on it with adsName on the
 * IO dispatcher. The result, which may be null, is passed to callback on the caller's context.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import core.CoreController

internal suspend fun bannerAdsLoadCoroutine(controller: CoreController, adKey: String, callback: (AdsDetail?) -> Unit, adsName: AdsName) {
    val bannerAds: BannerAdsDto? = controller.adsData?.loadScreenAds(adKey)
    callback(withContext(Dispatchers.IO) {
        runCoroutineBody(BannerDetailSearch(bannerAds, adsName, null)) as AdsDetail?
    })
}
