/*
 * Reports a load failure with false to the listener, and does nothing when the listener is null.
 */
package com.google.sdk_bmik


class NullableFailLoadCallback(
    val listener: AdLoadListener?,
) : () -> Unit {

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
