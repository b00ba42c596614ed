/*
 * Builds the ad list from the manager's ad data on the IO dispatcher and passes it to the
 * callback; with no ad data, the callback gets an empty list.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun fetchList(manager: BaseCoreController, callback: ((List<BaseLoadedAdsDto<*>>) -> Unit)?) {
    val data = manager.getAdData()?.let { adData ->
        withContext(Dispatchers.IO) {
            fetchAdsList(adData)
        }
    } ?: mutableListOf()
    callback?.invoke(data)
}
