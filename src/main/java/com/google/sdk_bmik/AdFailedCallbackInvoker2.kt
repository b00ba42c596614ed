/*
 * Invoked with no arguments, reports a failed load, passing false.
 */
package com.google.sdk_bmik


internal class AdFailedCallbackInvoker2(
    private val listener: AdLoadListener
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }

}
