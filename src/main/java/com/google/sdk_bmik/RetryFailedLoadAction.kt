package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a failed, non-offline load to the callback whenever it is invoked.
 */
class RetryFailedLoadAction(
    private val callback: AdLoadCallback2,
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
