package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

class AdLoadedNotifier3(
    private val listener: AdLoadCallback2
) : () -> Unit {
    override fun invoke() {
        // Always reports loaded with reload left enabled.
        listener.onAdLoaded(false)
    }
}
