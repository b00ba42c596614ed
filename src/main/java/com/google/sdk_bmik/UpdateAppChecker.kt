/*
 * Decides whether the app must update by comparing a JSON config's minVersionCode with the
 * installed versionApp. The JSON comes from the controller, or from remote config when the local
 * one is blank. Parsing also stores directLink and forceUpdateApp in the caller's refs.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.content.pm.PackageManager
import com.meltato.android.sdk.model.dto.UpdateAppDto
import com.meltato.android.sdk.utils.IkmSdkUtils
import com.google.gson.Gson
import kotlin.jvm.internal.Ref
import core.CoreController

class UpdateAppChecker(
    private val controller: CoreController,
    private val directLinkRef: Ref.ObjectRef<String?>,
    private val forceUpdateRef: Ref.BooleanRef,
    private val activity: Activity?
) {

    /**
     * Returns true only when versionApp is above 0 and minVersionCode is greater. For example,
     * minVersionCode 120 with versionApp 115 gives true, while versionApp 0 gives false. Any
     * exception results in false.
     */
    suspend fun checkUpdateApp(): Boolean {
        try {
            var json = controller.updateAppConfig
            // Without a local config JSON, the remote "update_app_config" entry is used instead
            runCatching {
                if (controller.updateAppConfig.isBlank()) {
                    val config = controller.getRemoteConfigMap()["update_app_config"]
                    json = config?.getString() ?: ""
                }
            }

            if (!json.isBlank()) {
                val dto = Gson().fromJson(json, UpdateAppDto::class.java)
                // Both refs are written before the version comparison, so they are set even when
                // the result is false.
                directLinkRef.element = dto.directLink
                try {
                    forceUpdateRef.element = dto.forceUpdateApp
                    // With a null activity, the application instance is used as the context.
                    val ctx = activity ?: app.ads.core.SdkApplication.instance
                    val versionApp = IkmSdkUtils.g(ctx)
                    DebugLog.log("CoreController_ minVersionCode:" + dto.minVersionCode + ",versionApp:" + versionApp)
                    if (versionApp > 0 && dto.minVersionCode > versionApp) {
                        return true
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }
            }
            DebugLog.log("CoreController_ checkUpdateApp")
        } catch (e: Exception) {
            DebugLog.log("CoreController_ checkUpdateApp, error:" + e.message)
        }
        return false
    }
}
