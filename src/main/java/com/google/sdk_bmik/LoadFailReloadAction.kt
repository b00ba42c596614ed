/*
 * Callable action that reports a load failure to its listener.
 */
package com.google.sdk_bmik

internal class LoadFailReloadAction(
    private val callback: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
