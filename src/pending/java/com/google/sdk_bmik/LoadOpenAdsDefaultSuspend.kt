/*
 * Loads the default open ad details from the controller's ad data on the IO dispatcher and hands
 * them to the callback. The callback runs on the caller's context and gets null when the
 * controller has no ad data.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDefaultDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// load default open suspend
class LoadOpenAdsDefaultSuspend(
    private val manager: CoreController,
    private val callback: (OpenAdsDefaultDetails?) -> Unit
) {
    suspend operator fun invoke() {
        val onResult = callback
        var details: OpenAdsDefaultDetails? = null
        val adData = manager.getAdData()
        if (adData != null) {
            // The result of runCoroutineBody is cast to the details type; a null result stays
            // null.
            details = withContext(Dispatchers.IO) { runCoroutineBody(LoadOpenAdsDefaultCoroutine(adData, null)) } as OpenAdsDefaultDetails?
        }
        onResult.invoke(details)
    }
}
