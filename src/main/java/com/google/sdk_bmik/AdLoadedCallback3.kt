package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Forwards a no-argument call to onAdLoaded, always passing false.
 */
class AdLoadedCallback3(adapter: LoadListenerAdapter) : () -> Unit {
    private val listener: AdLoadCallback2 = adapter

    override fun invoke() {
        this.listener.onAdLoaded(false)
    }
}
