package com.google.sdk_bmik

/**
 * Reports a failed load to the wrapped callback.
 */
internal class FailCallbackAction(
    private val callback: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        // Always reports with false.
        callback.onAdFailedToLoad(false)
    }
}
