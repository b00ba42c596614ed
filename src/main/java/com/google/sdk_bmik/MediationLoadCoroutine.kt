/*
 * Reads the mediation config from the ad data repository on the IO dispatcher and passes it to
 * onResult. When getAdData returns null, no IO work runs and onResult still receives null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.SdkMediationDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.CoreController

internal class MediationLoadCoroutine(
    private val adManager: CoreController,
    private val onResult: (SdkMediationDto?) -> Unit
) {
    suspend fun invoke() {
        val dto = adManager.getAdData()?.let { repository ->
            withContext(Dispatchers.IO) {
                runCoroutineBody(MediationDtoCacheCoroutine(repository, null)) as SdkMediationDto?
            }
        }
        onResult(dto)
    }
}
