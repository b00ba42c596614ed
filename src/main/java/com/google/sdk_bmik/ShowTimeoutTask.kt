/*
 * Wraps a show callback so that invoking it signals a show timeout.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback

internal class ShowTimeoutTask(private val callback: AdsShowCallback?) : Function0<Unit> {
    override fun invoke() {
        callback?.onAdsShowTimeout()
    }
}
