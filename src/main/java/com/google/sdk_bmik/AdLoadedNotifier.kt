/*
 * Callable that, when invoked, reports onAdLoaded(false) to its wrapped listener.
 */
package com.google.sdk_bmik


class AdLoadedNotifier(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
