/*
 * Callable that reports a load failure, passing false, to the listener.
 */
package com.google.sdk_bmik

class RetryLoadAction2(private val listener: AdLoadListener) : (() -> Unit) {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
