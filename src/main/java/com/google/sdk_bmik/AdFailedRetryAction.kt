/*
 * Callback that reports a load failure (false) to a non-null listener.
 */
package com.google.sdk_bmik


class AdFailedRetryAction(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
