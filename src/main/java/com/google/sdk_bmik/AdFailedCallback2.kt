/*
 * Reports a failed ad load to the wrapped listener, passing false.
 */
package com.google.sdk_bmik


class AdFailedCallback2(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
