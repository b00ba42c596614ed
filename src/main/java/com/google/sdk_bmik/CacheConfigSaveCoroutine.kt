/*
 * Copies the remote "cache_config" string into ad preferences with a save time in seconds. It does
 * so only when all three captured config strings and that value are non-blank. Any exception is
 * captured in the returned Result rather than thrown.
 */
package com.google.sdk_bmik

import core.CoreController
import kotlin.jvm.internal.Ref

internal class CacheConfigSaveCoroutine(
    private val configManager: CoreController,
    private val remoteConfigA: Ref.ObjectRef<String>,
    private val remoteConfigB: Ref.ObjectRef<String>,
    private val remoteConfigC: Ref.ObjectRef<String>
) {

    suspend fun run(): Result<Unit> = runCatching {
        val cacheConfigString = configManager.remoteConfig?.getString("cache_config").orEmpty()
        // A missing remote config becomes an empty string through orEmpty, which is blank and
        // skips the save.
        if (!remoteConfigA.element.isBlank() && !remoteConfigB.element.isBlank() && !remoteConfigC.element.isBlank() && !cacheConfigString.isBlank()) {
            // AdsPreferences is created on demand before AdsPrefs writes. The time is divided by
            // 1000, so 1700000000123 ms is stored as 1700000000.
            if (AdsPreferences.instance == null) {
                AdsPreferences.instance = AdsPreferences()
            }
            AdsPrefs.putString("CACHE_ADS_DTO", cacheConfigString)
            AdsPrefs.setCacheAdsTime(System.currentTimeMillis() / 1000)
        }
    }

}
