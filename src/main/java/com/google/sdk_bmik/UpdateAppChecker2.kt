/*
 * Decides whether the app needs an update from update config JSON. It reads the controller's
 * config string, falling back to the remote config entry when that string is blank. It parses the
 * result with Gson, stores the direct link and force flag in shared refs, and returns true only
 * when the minimum version code exceeds the installed one. Any other exception is logged and
 * yields false.
 */
package com.google.sdk_bmik

import android.content.pm.PackageManager
import app.ads.core.SdkApplication
import core.CoreController
import com.meltato.android.sdk.model.dto.SdkRemoteConfigDto
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref

internal class UpdateAppChecker2(
    private val config: CoreController,
    private val directLink: Ref.ObjectRef<String?>,
    private val forceUpdate: Ref.BooleanRef,
) {
    suspend fun checkUpdateApp(): Boolean {
        return try {
            var raw = config.updateAppConfig
            // Errors while reading the fallback are ignored, leaving raw as the original blank
            // string.
            runCatching {
                if (config.updateAppConfig.isBlank()) {
                    val dto = config.remoteConfigData["update_app_config"] as SdkRemoteConfigDto?
                    raw = dto?.getString() ?: ""
                }
            }

            if (!raw.isBlank()) {
                val updateApp = Gson().fromJson(raw, UpdateAppDto::class.java)
                directLink.element = updateApp.directLink
                try {
                    forceUpdate.element = updateApp.forceUpdateApp
                    val currentVersion = IkmSdkUtils.g(
                        SdkApplication.instance
                    )
                    // For example, minimum 12 against installed 10 returns true, while 10 against
                    // 10 falls through to false.
                    if (updateApp.minVersionCode > currentVersion) {
                        return true
                    }
                } catch (e2: PackageManager.NameNotFoundException) {
                    e2.printStackTrace()
                }
            }
            DebugLog.logError("CoreController_ RemoteConfig checkUpdateApp")
            false
        } catch (e: Exception) {
            DebugLog.logError("CoreController_ RemoteConfig checkUpdateApp, error:${e.message}")
            false
        }
    }
}
