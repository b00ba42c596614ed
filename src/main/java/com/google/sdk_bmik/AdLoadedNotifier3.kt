/*
 * Forwards a load-success event with false to the wrapped listener.
 */
package com.google.sdk_bmik


class AdLoadedNotifier3(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
