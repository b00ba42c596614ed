/*
 * Saves the banner floor, stamps openAdsTime with the current time and the DTO, then stores the
 * DTO through commonFileDao.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.InterFloorAdsDto

suspend fun InterFloorAdsSaver(repository: AdData, floorAdsDto: InterFloorAdsDto) {
    repository.saveBannerFloor()
    // A failure while setting openAdsTime is ignored, and the insert still runs.
    runCatching {
        repository.openAdsTime = Pair(System.currentTimeMillis(), floorAdsDto)
    }
    repository.commonFileDao.insertInterFloorAds(floorAdsDto)
}
