/*
 * Adapts an AdLoadListener into a no-argument function that reports a non-forced load.
 */
package com.google.sdk_bmik

class AdLoadedInvoker(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
