/*
 * Suspend function that fetches the stored ads for a screen, then picks the AdsDetail matching
 * adsName on the IO dispatcher. It hands the result, which may be null, to onDetailLoaded.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.CoreController

class LoadBannerDetailCoroutine(
    val controller: CoreController,
    val screenName: String,
    val onDetailLoaded: (AdsDetail?) -> Unit,
    val adsName: AdsName,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // This is null when the controller has no repository, and the matching step then receives
        // null.
        val detailDto = controller.adsDataRepository?.loadScreenAds(screenName)
        val adsDetail = withContext(Dispatchers.IO, FindMatchingAdsDetailCoroutine(detailDto, adsName, null) as suspend CoroutineScope.() -> AdsDetail?)
        onDetailLoaded(adsDetail)
    }
}
