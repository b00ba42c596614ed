/*
 * A function object that, on each call, reports a failed non-offline load to its callback.
 */
package com.google.sdk_bmik


class RetryFailedLoadAction(
    private val callback: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
