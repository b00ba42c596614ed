package com.google.sdk_bmik

/** Reports a failed load to the listener. */
class AdFailedReporter(
    private val listener: AdsLoadCallback,
) : () -> Unit {
    /**
     * Always reports false for the flag.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
