/*
 * Parses widget_floor_config from the given JSON into a BannerFloorAdsDto and stores it through
 * the manager's ad data. A missing key, a parse exception or absent ad data returns success(null).
 * Only an exception thrown while saving becomes a failure.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto
import org.json.JSONObject

internal suspend fun loadFloorConfig(
    floorConfig: JSONObject?,
    manager: CoreController
): Result<Unit?> {
    val bannerFloorAds = runCatching {
        SDKDataHolder.getObject(
            floorConfig?.getString("widget_floor_config")
                ?.let { it.trim() },
            BannerFloorAdsDto::class.java
        )
    }.getOrNull()
    if (bannerFloorAds == null) return Result.success(null)
    val isOnline = runCatching {
        // This return exits loadFloorConfig itself, not just the runCatching block, so missing ad
        // data gives success(null) rather than a failure.
        val isOnlineAndroid = manager.getAdData() ?: return Result.success(null)
        isOnlineAndroid.saveBannerFloorAds(bannerFloorAds)
    }
    return isOnline
}
