/*
 * Callback that reports a load failure (false) to an optional listener.
 */
package com.google.sdk_bmik


class AdFailedNotifyAction(
    private val listener: AdLoadListener?
) : () -> Unit {
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
