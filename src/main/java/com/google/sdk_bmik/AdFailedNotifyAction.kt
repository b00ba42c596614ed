package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

class AdFailedNotifyAction(
    private val listener: AdLoadCallback2?
) : () -> Unit {
    /**
     * Reports a load failure with clicked set to false, and does nothing if no listener is set.
     */
    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
