package com.google.sdk_bmik

/** Notifies [listener], if any, that the ad failed to load. */
class FailedCallback(private val listener: AdLoadCallback?) : () -> Unit {
    override fun invoke() {
        // This always reports false for isOpenAds; a null listener makes it a no-op.
        listener?.onAdFailedToLoad(false)
    }
}
