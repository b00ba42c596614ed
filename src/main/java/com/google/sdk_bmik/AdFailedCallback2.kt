package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Adapts a no-argument callback into a failed-load notice that always passes false.
 */
class AdFailedCallback2(private val listener: AdLoadCallback2) : () -> Unit {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
