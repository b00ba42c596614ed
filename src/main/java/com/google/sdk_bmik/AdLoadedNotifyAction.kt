package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

class AdLoadedNotifyAction(
    private val listener: AdLoadCallback2
) : () -> Unit {
    /**
     * Reports a load success with clicked set to false.
     */
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
