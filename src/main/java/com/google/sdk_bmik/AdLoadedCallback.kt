/*
 * Reports a successful ad load to the wrapped listener, passing false.
 */
package com.google.sdk_bmik

class AdLoadedCallback(
    private val callback: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }
}
