/*
 * Reads widget_floor_config from Remote Config. The literal "empty" triggers a repository refresh,
 * and anything else is parsed as banner floor settings and saved.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.BannerFloorAdsDto

suspend fun loadWidgetFloorConfig(controller: CoreController): Result<Unit?> =
    runCatching {
        val floorConfig = controller.remoteConfig?.getString("widget_floor_config") ?: ""
        if (floorConfig.trim() == "empty") {
            val repository = controller.getAdsRepository()
            repository?.refreshAds()
        } else {
            // A parse failure yields null, so nothing is saved, and any other exception ends up in
            // the returned Result.
            val floorAds: BannerFloorAdsDto? = runCatching {
                SDKDataHolder.getObject(floorConfig, BannerFloorAdsDto::class.java)
            }.getOrNull()
            floorAds?.let {
                controller.getAdsRepository()?.saveBannerFloorAds(it)
            }
        }
    }
