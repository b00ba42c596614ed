package com.google.sdk_bmik

import kotlinx.coroutines.launch

suspend fun BaseCoreController.preloadAdsCoroutine() {
        // Returns as soon as the job is launched, without waiting for the loader to finish.
        adsScope.launch(gj.i0_2.a, block = RemoteConfigLoader(this, null, null))
    }
