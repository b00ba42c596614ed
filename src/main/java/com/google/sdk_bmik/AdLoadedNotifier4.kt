package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

internal class AdLoadedNotifier4(
    private val listener: AdLoadCallback2,
) : () -> Unit {
    /**
     * Always reports loaded with false.
     */
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
