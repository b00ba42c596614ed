package com.google.sdk_bmik

import android.content.Context
import core.CoreController
import kotlinx.coroutines.delay

/**
 * Waits 10 seconds, then registers a config update listener on the controller's remote config.
 */
suspend fun setupRemoteConfigListener(
    controller: CoreController,
    context: Context,
): Unit {
    // This suspends for ten seconds before looking at remoteConfig; cancelling the coroutine
    // during the wait means no listener is added.
    delay(10_000L)

    // A null remoteConfig at that moment skips registration for good; there is no retry.
    val rc = controller.remoteConfig ?: return
    rc.addOnConfigUpdateListener(RemoteConfigUpdateListener(controller, context))
}
