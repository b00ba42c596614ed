package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a real, non-dummy load to listener when invoked.
 */
class AdLoadedNotifierTask(private val listener: AdLoadCallback2) : () -> Unit {
    override fun invoke() { listener.onAdLoaded(false) }
}
