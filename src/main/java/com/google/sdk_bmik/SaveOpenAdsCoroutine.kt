/*
 * Loads open-ads data on the IO dispatcher, stores the current time with the given details in
 * bannerFloorTime, then saves the details through commonFileDao. Only the timestamp step swallows
 * exceptions.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OpenAdsDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun saveOpenAdsCoroutine(
    repo: AdData,
    data: OpenAdsDetails
) {
    withContext(Dispatchers.IO) {
        repo.loadOpenAdsCoroutine()
    }
    runCatching {
        val rsData = data
        val savedTime = System.currentTimeMillis()
        repo.bannerFloorTime = savedTime to rsData
    }
    repo.commonFileDao.saveOpenAdsDetails(data)
}
