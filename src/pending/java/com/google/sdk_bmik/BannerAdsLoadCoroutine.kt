package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.withContext

/**
 * The callback always runs, with null when adData is null or no detail is built; it is invoked
 * back in the caller's context.
 */
internal suspend fun bannerAdsLoadCoroutine(controller: CoreController, adKey: String, callback: (AdsDetail?) -> Unit, adsName: AdsName) {
    val bannerAds: BannerAdsDto? = controller.adData?.loadScreenAds(adKey)
    callback(withContext(gj.i0_2.a) {
        bannerDetailCoroutine(bannerAds, adsName)
    })
}
