/*
 * Callback that, when invoked, reports a load to the listener with false.
 */
package com.google.sdk_bmik


internal class AdLoadedNotifier4(
    private val listener: AdLoadListener,
) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
