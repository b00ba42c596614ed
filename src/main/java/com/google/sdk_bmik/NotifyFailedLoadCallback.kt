package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

internal class NotifyFailedLoadCallback(
    private val listener: AdLoadCallback2
) : () -> Unit {

    /**
     * Always reports failure with false; no other outcome is possible.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
