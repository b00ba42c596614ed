package com.google.sdk_bmik

import callback.AdsShowCallbackBase

/**
 * Signals a show timeout; does nothing when no callback was given.
 */
internal class ShowTimeoutTask(private val callback: AdsShowCallbackBase?) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdsShowTimeout()
    }
}
