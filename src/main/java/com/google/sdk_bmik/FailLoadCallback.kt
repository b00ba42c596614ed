package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Non-null variant, so the listener always receives the failure.
 */
class FailLoadCallback(
    val listener: AdLoadCallback2,
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
