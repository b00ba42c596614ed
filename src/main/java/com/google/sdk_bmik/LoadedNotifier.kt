package com.google.sdk_bmik

/** Notifies [listener] that the ad has loaded. */
class LoadedNotifier(private val listener: AdLoadCallback) : () -> Unit {
    override fun invoke() {
        // This always reports false for isOpenAds.
        listener.onAdLoaded(false)
    }
}
