/*
 * Reads the remote "mediation_config" string and stores either the inter-floor setting or a parsed
 * SdkMediationDto. Any thrown error ends up in the returned Result.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto

class MediationConfigCoroutine(private val owner: CoreController) {

    suspend fun run(): Result<Unit?> = runCatching {
        val fb = owner.remoteConfig
        val raw = fb?.getString("mediation_config") ?: ""
        // Only the trimmed literal "empty" picks saveInterFloor. A missing remote config gives "",
        // which goes to parsing.
        if (raw.trim() == "empty") {
            val kb = owner.adsStore
            kb?.saveInterFloor()
        } else {
            val mediationDto = try {
                SDKDataHolder.getObject(raw, SdkMediationDto::class.java)
            } catch (error: Throwable) {
                null
            }
            // Unparseable input still ends in success, and nothing is saved.
            if (mediationDto == null) {
                return@runCatching Unit
            }
            val kb = owner.adsStore
            kb?.saveSdkMediation(mediationDto)
        }
    }
}
