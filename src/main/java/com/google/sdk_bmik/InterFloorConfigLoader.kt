/*
 * Fetches the inter-floor config from remote config and saves it to the ads repository, or saves a
 * banner floor instead when the trimmed value is "empty"; anything thrown becomes a failed Result.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto

internal suspend fun CoreController.loadInterFloorConfig(): Result<Unit?> = runCatching {
    val rawConfig = remoteConfig?.getString("inter_floor_config").orEmpty()

    if (rawConfig.trim() == "empty") {
        getAdsRepository()?.saveBannerFloor()
    } else {
        // Text that cannot be parsed becomes null, and nothing is saved.
        val floorDto = runCatching {
            SDKDataHolder
                .getObject(rawConfig, InterFloorAdsDto::class.java)
        }.getOrNull()

        if (floorDto != null) getAdsRepository()?.saveInterFloorAds(floorDto) else null
    }
}
