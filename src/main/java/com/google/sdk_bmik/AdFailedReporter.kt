package com.google.sdk_bmik

/** Reports a failed load to the listener. */
class AdFailedReporter(
    private val listener: AdLoadListener,
) : () -> Unit {
    /**
     * Always reports false for the flag.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
