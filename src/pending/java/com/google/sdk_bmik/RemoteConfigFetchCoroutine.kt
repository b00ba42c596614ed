package com.google.sdk_bmik

import kotlinx.coroutines.launch

/**
 * Launches the loader without waiting, so isFetchingConfig is cleared before the fetch finishes.
 */
internal suspend fun remoteConfigFetchCoroutine(controller: CoreController) {
    AdsLogger.log("CoreController_ RemoteConfig onActivateComplete:onFetchConfig running")
    controller.scope.launch(gj.i0_2.a, block = RemoteConfigLoader(controller, null, null))
    controller.isFetchingConfig = false
}
