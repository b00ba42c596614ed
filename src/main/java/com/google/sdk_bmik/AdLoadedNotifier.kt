package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Always reports a load with flag false.
 */
class AdLoadedNotifier(private val listener: AdLoadCallback2) : () -> Unit {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
