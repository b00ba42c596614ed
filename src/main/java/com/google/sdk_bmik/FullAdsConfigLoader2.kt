/*
 * Copies the full_ads_config remote string into the shared reference, parses it as a FullAdsDto
 * and saves it, then passes a DTO to interAdsController; errors not caught inside become a failed
 * Result.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlin.jvm.internal.Ref

class FullAdsConfigLoader2(
    private val configRef: Ref.ObjectRef<String>,
    private val owner: CoreController
) {
    suspend operator fun invoke(): Result<Unit> = runCatching {
        val firebaseConfig = owner.firebaseRemoteConfig?.getString("full_ads_config")
        // Null only arises when firebaseRemoteConfig is absent, so the reference then holds an
        // empty string.
        val configString = firebaseConfig ?: ""
        val mutableConfigRef = configRef
        mutableConfigRef.element = configString

        var dtoParsed: FullAdsDto? = null
        // A parse exception only leaves dtoParsed null, so the Result can still succeed.
        try {
            dtoParsed = SDKDataHolder.getObject(configString, FullAdsDto::class.java)
        } catch (_: Exception) {}

        if (dtoParsed != null) {
            owner.adsDataRepository?.saveFullAds(dtoParsed)
        }

        // With no controller the block returns success early, after any save.
        val manager = owner.interAdsController ?: return@runCatching
        // Fall back to the stored config when the remote one could not be parsed
        val dto = dtoParsed ?: owner.adsDataRepository?.loadOpenAds()
        manager.setFullAdsDto(dto)
    }
}
