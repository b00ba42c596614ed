package com.google.sdk_bmik

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import sdkcore.AdsConfigHolder

suspend fun AdLoadContinuation(controller: AdsConfigHolder) {
    // Any failure is captured by runCatching and otherwise ignored.
    runCatching {
        controller.getAdData()?.let {
            // Loading runs on the IO dispatcher; nothing loads when getAdData() returns null.
            withContext(Dispatchers.IO) {
                LoadFullAdsCoroutine(it)
            }
        }
    }
}
