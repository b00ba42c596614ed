package com.google.sdk_bmik

import app.billing.AdsConfig
import kotlinx.coroutines.delay

suspend fun AdsConfig.retryBackoffCoroutine() {
    // This waits the current delay before retrying. From 500,000 ms the next wait becomes 900,000,
    // not 1,000,000.
    delay(retryDelayMs)
    retry()
    // Double the wait for the next attempt, capped at 15 minutes
    retryDelayMs = minOf(retryDelayMs * 2, 900_000L)
}
