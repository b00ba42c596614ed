/*
 * Reads the banner configuration for a key from the controller's ad data. It then runs a
 * native-detail search on it on the IO dispatcher and passes the possibly null result to the
 * callback.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BannerAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import core.CoreController
import kotlinx.coroutines.withContext

internal class BannerDetailLoadCoroutine(
    private val manager: CoreController,
    private val key: String,
    private val callback: (AdsDetail?) -> Unit
) {
    suspend fun invokeSuspend() {
        val detail: BannerAdsDto? = manager.getAdData()?.loadScreenAds(key)
        // A null dto from either lookup still goes through the search. The callback runs after
        // withContext returns to the caller's context.
        val result = withContext(
            Dispatchers.IO,
            NativeDetailSearch(detail, null) as suspend CoroutineScope.() -> AdsDetail?
        )
        callback.invoke(result)
    }
}
