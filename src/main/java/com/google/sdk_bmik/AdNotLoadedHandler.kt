/*
 * Reports a failed ad load by calling onAdLoaded(false) on the given listener.
 */
package com.google.sdk_bmik


class AdNotLoadedHandler(
    private val callback: AdLoadListener
) : () -> Unit {
    override fun invoke() = callback.onAdLoaded(false)
}
