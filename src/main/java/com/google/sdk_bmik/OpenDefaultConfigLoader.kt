/*
 * Loads default open-ad settings from the remote config key data_sdk_local, turning any exception
 * into a failed Result. A trimmed value of empty clears the ad cache and sets isOpenDefaultReady.
 * Otherwise the untrimmed text is parsed into a list of OpenAdsDefaultDetails, where a parse error
 * or a null result gives an empty list, and only a non-empty list is saved and timestamped.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails

class OpenDefaultConfigLoader(private val host: CoreController) {
    suspend fun load(): Result<Unit> = runCatching {
        val data = host.remoteConfig?.getString("data_sdk_local") ?: ""
        val trimmed = data.trim().toString()
        if (trimmed == "empty") {
            host.getAdData()?.clearAdsCache()
            host.isOpenDefaultReady = true
            return@runCatching
        }
        val parsed: ArrayList<OpenAdsDefaultDetails> = try {
            val type = object : TypeToken<ArrayList<OpenAdsDefaultDetails>>() {}.type
            SDKDataHolder.getObject(data, type) as ArrayList<OpenAdsDefaultDetails>? ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        if (parsed.isNotEmpty()) {
            host.getAdData()?.saveInterFloorAdsList(parsed)
            if (AdsPreferences.instance == null) {
                AdsPreferences.instance = AdsPreferences()
            }
            AdsPreferences.setLong("key_time_call_open_default", System.currentTimeMillis())
            DebugLog.logDebug("CoreController_ remote config all insertOpen")
        }
    }
}
