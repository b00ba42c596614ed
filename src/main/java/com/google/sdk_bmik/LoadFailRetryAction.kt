/*
 * Callable action that forwards a failed-load notice to its listener.
 */
package com.google.sdk_bmik

internal class LoadFailRetryAction(
    private val callback: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
