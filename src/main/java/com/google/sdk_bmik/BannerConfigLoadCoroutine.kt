/*
 * Reads the banner_ads_config remote-config string, parses it into a list and saves that list
 * through the manager's ad data. Results are written into the caller's Ref holders, so the caller
 * can read them even if a later step throws inside runCatching.
 */
package com.google.sdk_bmik

import core.CoreController
import com.meltato.android.sdk.core.`CoreController$getAllRemoteConfig$2$getBanner$1$1$1`
import com.meltato.android.sdk.core.SDKDataHolder
import kotlin.jvm.internal.Ref

internal suspend fun loadBannerConfig(
    manager: CoreController,
    configJson: Ref.ObjectRef<String>,
    banners: Ref.ObjectRef<ArrayList<Any>>
): Result<Unit> {
    return runCatching {
        configJson.element = manager.remoteConfig?.getString("banner_ads_config") ?: ""
        banners.element = try {
            SDKDataHolder.getObject(
                configJson.element,
                `CoreController$getAllRemoteConfig$2$getBanner$1$1$1`().type
            ) as java.util.ArrayList<Any>? ?: arrayListOf()
        } catch (e: Exception) {
            // A parse exception gives an empty list, so nothing is saved and the Result is still a
            // success.
            arrayListOf()
        }
        if (banners.element.isNotEmpty()) {
            manager.getAdData()?.saveAdsListItems(banners.element)
        }
    }
}
