/*
 * Runs the repository's other-ads caching on the IO dispatcher, then inserts the given record once
 * it completes.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.OtherAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveOtherAds(repository: AdData, otherAds: OtherAdsDto) {
    withContext(Dispatchers.IO) { repository.cacheOtherAds() }
    repository.commonFileDao.insertOtherAds(otherAds)
}
