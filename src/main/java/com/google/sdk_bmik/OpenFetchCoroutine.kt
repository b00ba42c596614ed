/*
 * Gets the open-ad settings from the owner's adsData() and passes them to onResult, or passes null
 * when adsData() returns null.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import core.CoreController

class OpenFetchCoroutine(val owner: CoreController,
                         val onResult: (OpenAdsDetails?) -> Unit
) {
    suspend fun run() {
        val data = owner.adsData()
        val value: OpenAdsDetails? = when {
            data == null -> null
            else -> data.loadOtherAds()
        }
        onResult(value)
    }
}
