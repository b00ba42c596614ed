/*
 * Each helper makes one call on the listener; notifyLoaded and notifyAdLoaded do exactly the same
 * thing, and a failure goes to onAdFailedToLoad.
 */
package com.google.sdk_bmik

/**
 * Static forwarders the loaders use to report a load outcome to an AdLoadListener; the flag passed
 * on is always false.
 */
object AdsCallbackHelper {
    @JvmStatic
    fun notifyLoaded(listener: AdLoadListener) {
        listener.onAdLoaded(false)
    }

    @JvmStatic
    fun notifyAdLoaded(listener: AdLoadListener) {
        listener.onAdLoaded(false)
    }

    @JvmStatic
    fun notifyFailed(listener: AdLoadListener) {
        listener.onAdFailedToLoad(false)
    }
}
