package com.google.sdk_bmik

class AdLoadedNotifier3(
    private val listener: AdLoadCallback2
) : () -> Unit {
    override fun invoke() {
        // Always reports loaded with reload left enabled.
        listener.onAdLoaded(false)
    }
}
