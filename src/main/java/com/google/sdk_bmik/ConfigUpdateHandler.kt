/*
 * Passes a Remote Config update on to CoreController from a coroutine. ConfigUpdateHandler
 * captures the controller, context and update when it is built, so the call can run later as a
 * suspend block; the scope argument it receives is ignored.
 */
package com.google.sdk_bmik

import android.content.Context
import com.google.firebase.remoteconfig.ConfigUpdate
import core.CoreController
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun handleConfigUpdate(
    controller: CoreController,
    context: Context,
    configUpdate: ConfigUpdate
) {
    controller.onConfigUpdate(context, configUpdate)
}

/** [handleConfigUpdate] as the launch block that [RemoteConfigUpdateListener] starts. */
class ConfigUpdateHandler(
    private val controller: CoreController,
    private val context: Context,
    private val configUpdate: ConfigUpdate,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handleConfigUpdate(controller, context, configUpdate)
}
