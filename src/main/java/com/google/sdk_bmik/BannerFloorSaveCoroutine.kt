/*
 * Refreshes the ad data, stamps the current time with the given banner floor DTO, then persists
 * the DTO.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

internal suspend fun bannerFloorSaveCoroutine(
    data: AdData,
    dto: BannerFloorAdsDto,
) {
    data.refreshAds()
    runCatching {
        val nowMillis = System.currentTimeMillis()
        data.fullAdsTime = Pair(nowMillis, dto)
    }
    data.commonFileDao.bannerFloorInsert(dto)
}
