/*
 * Clears the adapter's load-started flag after a fifteen-second wait, unless cancelled first.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.mediation.applovin.custom.FairBidMediationAdapter
import kotlinx.coroutines.delay

suspend fun resetFairBidTimeout(adapter: FairBidMediationAdapter) {
    delay(15000L)
    adapter.isLoadStartAt = false
}
