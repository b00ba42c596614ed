/*
 * Launches a RemoteConfigLoader on the controller's scope with Dispatchers.IO and clears
 * isFetchingConfig at once, without waiting for the loader to finish.
 */
package com.google.sdk_bmik

import core.CoreController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun remoteConfigFetchCoroutine(controller: CoreController) {
    DebugLog.log("CoreController_ RemoteConfig onActivateComplete:onFetchConfig running")
    controller.scope.launch(Dispatchers.IO, block = RemoteConfigLoader(controller, null, null))
    controller.isFetchingConfig = false
}
