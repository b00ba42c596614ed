/*
 * Reports a loaded ad to the wrapped adapter, passing false.
 */
package com.google.sdk_bmik


class AdLoadedCallback3(adapter: LoadListenerAdapter) : () -> Unit {
    private val listener: AdLoadListener = adapter

    override fun invoke() {
        this.listener.onAdLoaded(false)
    }
}
