/*
 * Runs a cache write block on the IO dispatcher, then stores the current time with dto in the
 * in-memory cache, then inserts dto through AdsDao.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.FullAdsDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFullAdsCoroutine(cacheManager: AdData, dto: FullAdsDto) {

    withContext(Dispatchers.IO) { runCoroutineBody(CacheWriteBlock(cacheManager, null)) }

    // Failures while updating the in-memory cache are ignored
    runCatching {
        cacheManager.interFloorTime =
            Pair(System.currentTimeMillis(), dto)
        cacheManager.fullAdsDto = dto
    }

    val dao = cacheManager.commonFileDao as AdsDao
    // endTransaction in finally rolls the insert back unless setTransactionSuccessful was reached.
    dao.db.assertNotSuspendingTransaction()
    dao.db.beginTransaction()
    try {
        dao.__insertAdapterOfFullAdsDto.insert(dto)
        dao.db.setTransactionSuccessful()
    } finally {
        dao.db.endTransaction()
    }

}
