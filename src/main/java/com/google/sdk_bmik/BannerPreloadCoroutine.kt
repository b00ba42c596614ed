/*
 * Runs InitDataLoader on the IO dispatcher, with the session cast to CoreController; any other
 * session type throws ClassCastException.
 */
package com.google.sdk_bmik

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import core.CoreController

internal suspend fun bannerPreloadCoroutine(
    fetchAdRequest: AdSession,
    context: Context,
) {
    withContext(Dispatchers.IO) {
        InitDataLoader(fetchAdRequest as CoreController, context)
    }
}
