/*
 * Reads banner floor data from the controller's ad data on the IO dispatcher and hands the result
 * to the callback. The callback runs back on the caller's context and gets null when the
 * controller has no ad data.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.CoreController

// floor suspend
class LoadBannerFloorSuspend(
    private val manager: CoreController,
    private val callback: (BannerFloorAdsDto?) -> Unit
) {
    suspend operator fun invoke() {
        val onResult = callback
        var dto: BannerFloorAdsDto? = null
        val adData = manager.getAdData()
        if (adData != null) {
            // The result of runCoroutineBody is cast to the DTO type; a null result stays null.
            dto = withContext(Dispatchers.IO) { runCoroutineBody(BannerFloorCacheCoroutine(adData, null)) } as BannerFloorAdsDto?
        }
        onResult.invoke(dto)
    }
}
