/*
 * Callback that reports a successful load (false) to its listener.
 */
package com.google.sdk_bmik


class AdLoadedNotifyAction(
    private val listener: AdLoadListener
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
