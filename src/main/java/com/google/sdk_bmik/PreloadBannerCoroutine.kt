/*
 * Suspend function that runs CheckNewVersionCoroutine for the controller on the IO dispatcher and
 * waits for it, discarding its result; the scope argument is unused.
 */
package com.google.sdk_bmik

import core.CoreController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PreloadBannerCoroutine(
    val controller: CoreController,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, CheckNewVersionCoroutine(controller, null) as suspend CoroutineScope.() -> Any?)
    }
}
