package com.google.sdk_bmik

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * A running "other ads" job, cancelled when the flag reset starts.
 */
internal var otherAdsJob: Job? = null

/**
 * The "other ads may open" flag is AdsInitializer.enabled.
 */
internal var isAllowOpenOtherAds: Boolean
    get() = AdsInitializer.enabled
    set(value) {
        AdsInitializer.enabled = value
    }

fun launchResetOtherAdsFlag(scope: CoroutineScope): Job = scope.launch { resetOtherAdsFlag() }

internal suspend fun resetOtherAdsFlag() {
    runCatching {
        // Cancels any running other-ads job, then allows the flag to clear 30 seconds later.
        otherAdsJob?.cancel()
    }
    delay(30000L)
    isAllowOpenOtherAds = false
}
