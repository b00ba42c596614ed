package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

internal class NotifyFailedLoadAction(
    private val listener: AdLoadCallback2
) : () -> Unit {

    /**
     * Reports failure with false as the flag, whatever the cause.
     */
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
