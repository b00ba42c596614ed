package com.google.sdk_bmik

/** Reports a failed load to the callback, if there is one. */
class AdFailedCallbackInvoker(
    private val cb: AdLoadListener?,
) : () -> Unit {
    /**
     * Does nothing when cb is null; always passes false.
     */
    override fun invoke() {
        cb?.onAdFailedToLoad(false)
    }
}
