package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

class AdFailedRetryAction(
    private val listener: AdLoadCallback2
) : () -> Unit {
    /**
     * Reports a load failure with clicked set to false; the listener must be non-null.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
