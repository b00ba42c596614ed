/*
 * Wraps a load listener as a no-argument callback that reports failure with false.
 */
package com.google.sdk_bmik

internal class AdFailedCallback(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() = listener.onAdFailedToLoad(false)
}
