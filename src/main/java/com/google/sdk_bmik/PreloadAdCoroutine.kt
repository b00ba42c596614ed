/*
 * Coroutine body that loads full-screen ads from the controller's holder on the IO dispatcher.
 */
package com.google.sdk_bmik

import core.CoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadAdCoroutine(
    private val adCtx: CoreController
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // Does nothing when no holder is available, and runCatching absorbs any failure during
            // the load.
            val ctx = adCtx.getFullAdsHolder() ?: return@runCatching
            withContext(Dispatchers.IO) { runCoroutineBody(LoadFullAdsCoroutine(ctx, null)) }
        }
    }
}
