package com.google.sdk_bmik

import core.CoreController as AdsConfigHolder

suspend fun AdLoadContinuation(controller: AdsConfigHolder) {
    // Any failure is captured by runCatching and otherwise ignored.
    runCatching {
        controller.getAdsDataRepository()?.let {
            // Loading runs on the IO dispatcher; nothing loads when getAdsDataRepository() returns null.
            it.loadFullAdsDto()
        }
    }
}
