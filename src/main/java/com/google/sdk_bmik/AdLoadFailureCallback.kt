/*
 * Reports a load failure to the listener, always passing false.
 */
package com.google.sdk_bmik

internal class AdLoadFailureCallback(
    private val callback: AdLoadListener
) : () -> Unit {

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
