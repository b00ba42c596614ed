/*
 * Reports a load failure to the listener with the flag false.
 */
package com.google.sdk_bmik


internal class NotifyFailedLoadCallback(
    private val listener: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
