/*
 * Replaces the stored banner rows: it clears data on the IO dispatcher, then inserts items through
 * AdsDao inside one database transaction.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InsertListCoroutine(val data: AdData, val items: List<Any?>,) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            data.clearAll()
        }
        val dao = data.commonFileDao
        (dao as AdsDao).let { adsDao ->
            adsDao.db.assertNotSuspendingTransaction()
            adsDao.db.beginTransaction()
            // endTransaction in finally rolls back the insert unless setTransactionSuccessful was
            // reached, so a failed insert leaves the rows cleared.
            try {
                adsDao.__insertAdapterOfBannerAdsDto.insert(items)
                adsDao.db.setTransactionSuccessful()
            } finally {
                adsDao.db.endTransaction()
            }
        }
    }
}
