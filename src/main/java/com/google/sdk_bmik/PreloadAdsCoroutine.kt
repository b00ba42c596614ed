/*
 * Launches RemoteConfigLoader on adsScope with Dispatchers.IO and returns without waiting for it.
 */
package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import core.CoreController

suspend fun CoreController.preloadAdsCoroutine() {
        adsScope.launch(Dispatchers.IO, block = RemoteConfigLoader(this, null, null))
    }
