/*
 * Zero-argument function that reports a load failure to the listener, passing false.
 */
package com.google.sdk_bmik


class FailLoadCallback(
    val listener: AdLoadListener,
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
