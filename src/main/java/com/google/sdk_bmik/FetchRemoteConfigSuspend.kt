/*
 * Asks the controller for all remote config, passing a MapLookupAction built with null and the
 * controller.
 */
package com.google.sdk_bmik

import core.CoreController
import listener.AdsConfigListener

class FetchRemoteConfigSuspend(private val manager: CoreController, private val callback: AdsConfigListener? = null) {
    suspend operator fun invoke() {
        manager.getAllRemoteConfig(MapLookupAction(null, manager))
    }
}
