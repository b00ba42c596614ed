package com.google.sdk_bmik

import core.CoreController

suspend fun AdLoadContinuation(controller: CoreController) {
    // Any failure is captured by runCatching and otherwise ignored.
    runCatching {
        controller.getAdsDataRepository()?.let {
            // Loading runs on the IO dispatcher; nothing loads when getAdsDataRepository() returns null.
            it.loadFullAdsDto()
        }
    }
}
