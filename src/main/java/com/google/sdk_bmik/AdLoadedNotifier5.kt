/*
 * Wraps the delegate as a no-argument function that reports onAdLoaded(false).
 */
package com.google.sdk_bmik


class AdLoadedNotifier5(private val delegate: AdLoadListener) : () -> Unit {
    override fun invoke() {
        delegate.onAdLoaded(false)
    }
}
