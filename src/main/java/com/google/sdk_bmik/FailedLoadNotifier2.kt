/*
 * Adapter that reports a load failure, passing false, to the listener.
 */
package com.google.sdk_bmik

class FailedLoadNotifier2(val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
