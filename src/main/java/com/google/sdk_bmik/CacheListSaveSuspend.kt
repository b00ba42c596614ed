/*
 * Replaces the stored ad cache with a new list. It clears the cache, keeps the list in memory with
 * the current time, then inserts the items into the database in one transaction.
 */
package com.google.sdk_bmik

class CacheListSaveSuspend(private val store: AdData, private val items: List<Any?>) {
    suspend operator fun invoke() {
        store.clearAdsCache()

        try {
            val now = System.currentTimeMillis()
            // Any failure here is swallowed, so the database insert below still runs.
            store.lastFetchTime = Pair(now, items)
        } catch (e: Throwable) {
            // a failed in-memory save is ignored
        }
        val dao = store.commonFileDao
        // Room check that no suspending transaction is open, since a plain transaction is started
        // next.
        dao.db.assertNotSuspendingTransaction()
        dao.db.beginTransaction()
        try {
            dao.__insertAdapterOfOpenAdsDefaultDto.insert(items)
            dao.db.setTransactionSuccessful()
        } finally {
            // Ending in finally commits only if setTransactionSuccessful was reached; if the
            // insert throws, the transaction is rolled back.
            dao.db.endTransaction()
        }
    }
}
