/*
 * Parses the full_ads_config field into a FullAdsDto, gives it to the interstitial controller and
 * saves it, returning null when nothing was parsed.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun loadFullAdsConfig(
    fullAdsRef: Ref.ObjectRef<FullAdsDto?>,
    config: JSONObject?,
    controller: CoreController
): Unit? {
    // Thrown errors are swallowed here and leave the ref unchanged.
    runCatching {
        val rawConfig = config?.getString("full_ads_config")?.trim()
        fullAdsRef.element = SDKDataHolder.getObject(rawConfig, FullAdsDto::class.java)
    }
    val fullAds = fullAdsRef.element ?: return null
    controller.getInterAdsController()?.fullAdsDto = fullAds
    return controller.getAdsRepository()?.saveFullAds(fullAds)
}
