/*
 * Reads the banner settings for one screen key from the owner's adsData and passes them to
 * onResult, or passes null when adsData is null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BannerAdsDto
import core.CoreController

class BannerFetchCoroutine(
    val owner: CoreController,
    val key: String,
    val onResult: (BannerAdsDto?) -> Unit
) {
    suspend fun run() {
        val data = owner.adsData
        val value: BannerAdsDto? = when {
            data == null -> null
            else -> data.loadScreenAds(key)
        }
        onResult(value)
    }
}
