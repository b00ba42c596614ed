package com.google.sdk_bmik

import listener.AdsShowCallback

/**
 * Notifies the listener that showing the ad timed out.
 */
internal class ShowTimeoutAction(
    private val listener: AdsShowCallback?
) : Function0<Unit> {
    override fun invoke() {
        // A null listener makes this a no-op.
        listener?.onAdsShowTimeout()
    }
}
