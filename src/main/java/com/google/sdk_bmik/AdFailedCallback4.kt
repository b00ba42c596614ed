/*
 * Callback that reports a failed load, with false, to an optional listener.
 */
package com.google.sdk_bmik


class AdFailedCallback4(private val listener: AdLoadListener?) : () -> Unit {
    override fun invoke() { listener?.onAdFailedToLoad(false) }
}
