/*
 * Parses the "inter_floor_config" string from the given JSON into an InterFloorAdsDto and saves it
 * through the controller's local SDK. A null config, a missing key, a failed parse or an absent
 * local SDK each end in a successful Result holding null.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.InterFloorAdsDto
import org.json.JSONObject

internal class InterFloorConfigCoroutine(
    private val adsManager: CoreController,
    private val interFloorConfig: JSONObject?
) {

    suspend fun run(): Result<Unit?> = runCatching {
        val dto = runCatching {
            val content = interFloorConfig?.getString("inter_floor_config")?.trim()
            SDKDataHolder.getObject(content, InterFloorAdsDto::class.java)
        }.getOrNull() ?: return@runCatching null
        val localSdk = adsManager.getLocalSdk() ?: return@runCatching null
        localSdk.saveInterFloorAds(dto)
    }
}
