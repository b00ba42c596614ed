/*
 * Clears the table on the IO dispatcher, then inserts fileList; any thrown exception is returned
 * inside the Result.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.RewardedAdsDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AdData.saveFloorAds(fileList: List<RewardedAdsDetails>) = runCatching {
    withContext(Dispatchers.IO) { clearTable() }
    val currentDbLisr = fileList
    commonFileDao.inserAll(currentDbLisr)
}
