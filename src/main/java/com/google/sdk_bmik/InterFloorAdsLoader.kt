/*
 * Loads inter floor ads on the IO dispatcher when the controller has ad data, then passes the
 * result to finalCallback on the caller's context; without ad data it passes null.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InterFloorAdsLoader(
    private val controller: CoreController,
    private val finalCallback: (InterFloorAdsDto?) -> Unit
) {
    suspend fun load() {
        val result = controller.getAdData()?.let { adData ->
            withContext(Dispatchers.IO) {
                LoadInterFloorAdsCoroutine(adData).loadInterFloorAds()
            }
        }
        finalCallback(result)
    }
}
