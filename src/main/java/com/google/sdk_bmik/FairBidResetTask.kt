package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import kotlinx.coroutines.delay

/**
 * Clears the adapter's loading flag after 30 seconds.
 */
suspend fun resetFairBid(adapter: FairBidMediationAdapter): Unit {
    // Cancellation during the wait leaves isLoading unchanged.
    delay(30_000L)
    // Cleared without checking whether the load already finished.
    adapter.isLoading = false
}
