package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdsLoadCallback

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
