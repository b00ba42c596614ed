/*
 * Starts remote config loading in a new coroutine on the controller's scope with the IO
 * dispatcher. invokeSuspend does not wait for it to finish.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import core.CoreController

internal class BannerLoadCoroutine(private val manager: CoreController) {
    suspend fun invokeSuspend() {
        manager.scope.launch(
            Dispatchers.IO,
            block = { loadRemoteConfig(manager, null) }
        )
    }
}
