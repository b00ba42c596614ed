/*
 * Reports a load failure to the listener with the flag set to false.
 */
package com.google.sdk_bmik


internal class NotifyFailedLoadAction(
    private val listener: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
