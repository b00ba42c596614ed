/*
 * Reads the banner configuration for a screen name from the controller's ad data. It then searches
 * that configuration on the IO dispatcher for a detail matching the given ad network and passes
 * the result, which may be null, to the callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import core.CoreController
import kotlinx.coroutines.withContext

internal class BannerDetailCoroutine(
    private val manager: CoreController,
    private val adsName: String,
    private val callback: (AdsDetail?) -> Unit,
    private val adsName2: AdsName
) {
    suspend fun invokeSuspend() {
        val detail: BannerAdsDto? = manager.getAdData()?.loadScreenAds(adsName)
        // If getAdData or loadScreenAds yields null, the search still runs on a null dto. The
        // callback runs only after withContext returns, back in the caller's context.
        val result = withContext(
            Dispatchers.IO,
            BannerDetailSearch(detail, adsName2, null) as suspend CoroutineScope.() -> AdsDetail?
        )
        callback.invoke(result)
    }
}
