package com.google.sdk_bmik

import core.CoreController
import com.google.sdk_bmik.AdsPreferences as AdPrefs
import com.google.sdk_bmik.DebugLog as AdsLogger
import com.meltato.android.sdk.core.SDKDataHolder
import com.google.gson.reflect.TypeToken
import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails as OpenDefaultDto

class OpenDefaultConfigLoader(private val host: CoreController) {
    /**
     * Reads the "data_sdk_local" remote-config entry. Any exception in this block becomes a failed
     * Result instead of being thrown.
     */
    suspend fun load(): Result<Unit> = runCatching {
        val data = host.remoteConfig?.getString("data_sdk_local") ?: ""
        val trimmed = data.trim().toString()
        // The literal "empty" clears cached ads and sets open-default ready without parsing
        // anything.
        if (trimmed == "empty") {
            host.getAdData()?.clearAdsCache()
            host.isOpenDefaultReady = true
            return@runCatching
        }
        // Null or malformed JSON yields an empty list, so nothing is saved and no timestamp is
        // written.
        val parsed: ArrayList<OpenDefaultDto> = try {
            val type = object : TypeToken<ArrayList<OpenDefaultDto>>() {}.type
            SDKDataHolder.getObject(data, type) as ArrayList<OpenDefaultDto>? ?: ArrayList()
        } catch (e: Exception) {
            ArrayList()
        }
        if (parsed.isNotEmpty()) {
            host.getAdData()?.saveInterFloorAdsList(parsed)
            if (AdPrefs.instance == null) {
                AdPrefs.instance = AdPrefs()
            }
            AdPrefs.setLong("key_time_call_open_default", System.currentTimeMillis())
            AdsLogger.logDebug("CoreController_ remote config all insertOpen")
        }
    }
}
