/*
 * Reads the "other_ads_config" string from the remote config and parses it into an OtherAdsDto.
 * When parsing succeeds, the DTO is stored on the controller and its two lists are published to
 * OtherAdsHolder.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.OtherAdsDto

class OtherAdsConfigLoader(
    private val controller: CoreController,
) {
    /**
     * Any exception escaping the body becomes a failed Result rather than propagating.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val config = controller.getFirebaseConfig()
        val s = if (config != null) {
            config.getString("other_ads_config") ?: ""
        } else {
            ""
        }
        // A parse error is logged and yields null, which leaves all stored state unchanged.
        val dto = try {
            SDKDataHolder.getObject(s, OtherAdsDto::class.java)
        } catch (e: Exception) {
            runCatching {
                DebugLog.logInfo("rmcf othc 824 error:${e.stackTraceToString()}")
            }
            null
        }
        DebugLog.logInfo("rmcf othc 824=${dto != null}")

        if (dto != null) {
            controller.setOtherAdsDto(dto)
            // Each value is read back from the controller and falls back to the parsed dto only if
            // the controller returns null.
            OtherAdsHolder.setFirstList(controller.getOtherAdsDto()?.otherAd ?: dto.otherAd)
            OtherAdsHolder.setSecondList(controller.getOtherAdsDto()?.otherDfAd ?: dto.otherDfAd)
            controller.getAdData()?.saveOtherAds(controller.getOtherAdsDto() ?: dto)
        }
    }
}
