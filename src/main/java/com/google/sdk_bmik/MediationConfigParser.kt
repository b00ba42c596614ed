package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.meltato.android.sdk.model.dto.SdkMediationDto
import org.json.JSONObject

/**
 * Reads "mediation_config" from the remote JSON and hands it to the controller's ad data;
 * the value "empty" takes the saveInterFloor path instead.
 */
suspend fun parseMediationConfig(
    json: JSONObject?,
    controller: CoreController,
): Result<Unit?> = runCatching {
    // getString throws when the key is absent, and runCatching turns that into a failed Result; a
    // null json gives an empty string instead.
    val config = json?.getString("mediation_config").orEmpty()

    // Surrounding whitespace is ignored, so " empty " also takes this path.
    if (config.trim() == "empty") {
        controller.getAdData()?.saveInterFloor()
    } else {
        // A config that fails to parse ends the call quietly with success and saves nothing.
        val dto = runCatching {
            SDKDataHolder.getObject(config, SdkMediationDto::class.java)
        }.getOrNull() ?: return@runCatching Unit

        controller.getAdData()?.saveSdkMediation(dto)
    }
}
