package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Adapts a fail callback to a no-argument function, always reporting false.
 */
internal class FailedLoadCallbackFunction(private val callback: AdLoadCallback2) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
