/*
 * Callback that reports a successful load, with false, to a required listener.
 */
package com.google.sdk_bmik


class AdLoadedNotifier7(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() { listener.onAdLoaded(false) }
}
