package com.google.sdk_bmik

import listener.AdsShowCallback as AdsShowCallbackBase

/**
 * Signals a show timeout; does nothing when no callback was given.
 */
internal class ShowTimeoutTask(private val callback: AdsShowCallbackBase?) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdsShowTimeout()
    }
}
