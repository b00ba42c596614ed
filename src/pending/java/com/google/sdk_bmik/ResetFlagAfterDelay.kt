package com.google.sdk_bmik

import kotlinx.coroutines.delay

internal suspend fun resetOtherAdsFlag() {
    runCatching {
        // Cancels any running other-ads job, then allows the flag to clear 30 seconds later.
        otherAdsJob?.cancel()
    }
    delay(30000L)
    isAllowOpenOtherAds = false
}
