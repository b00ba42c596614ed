package com.google.sdk_bmik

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
