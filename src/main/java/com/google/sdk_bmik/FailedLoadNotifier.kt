/*
 * Reports a failed ad load to the listener, if there is one, passing false.
 */
package com.google.sdk_bmik


class FailedLoadNotifier(private val listener: AdLoadListener?) : Function0<Unit> {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
