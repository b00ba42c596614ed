/*
 * Any throw from the parse or the save ends as a failed Result rather than an exception. A
 * nonempty list is saved only when ad data exists.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.core.`CoreController$getDefaultXml$2$getBanner$1$1$1`
import com.meltato.android.sdk.core.SDKDataHolder
import core.CoreController
import org.json.JSONObject

/**
 * The banner step of `getDefaultXml`: reads "banner_ads_config" (a list of BannerAdsDto) from the
 * bundled defaults and stores it like the remote banner config (loadBannerConfig). A missing key
 * or an unparsable value stores nothing.
 */
internal class DefaultBannerConfigLoader(private val owner: CoreController, private val json: JSONObject?) {
    suspend fun run(): Result<Unit> = runCatching {
        // A missing key throws JSONException, which is caught here into an empty list; a null
        // parse result also becomes empty.
        val banners = try {
            SDKDataHolder.getObject(
                json?.getString("banner_ads_config"),
                `CoreController$getDefaultXml$2$getBanner$1$1$1`().type
            ) as java.util.ArrayList<Any>? ?: arrayListOf()
        } catch (e: Exception) {
            arrayListOf()
        }
        // An empty list leaves the stored banner config unchanged.
        if (banners.isNotEmpty()) {
            owner.getAdData()?.saveAdsListItems(banners)
        }
    }
}
