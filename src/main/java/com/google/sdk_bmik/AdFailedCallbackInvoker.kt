package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdsLoadCallback

/** Reports a failed load to the callback, if there is one. */
class AdFailedCallbackInvoker(
    private val cb: AdsLoadCallback?,
) : () -> Unit {
    /**
     * Does nothing when cb is null; always passes false.
     */
    override fun invoke() {
        cb?.onAdFailedToLoad(false)
    }
}
