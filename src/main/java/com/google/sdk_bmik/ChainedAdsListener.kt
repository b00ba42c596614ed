/*
 * Forwards ad callbacks to a shared listener reference that is used only once. Each event sets the
 * shared adsShown flag. After forwarding, the listener is cleared, so it hears at most one event.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class ChainedAdsListener(
        private val adsShown: Ref.BooleanRef,
        private val listener: Ref.ObjectRef<AdsCallback?>,
        private val loadedFlag: Ref.BooleanRef
) : AdsCallback {
    override fun onReady() {
        adsShown.element = true
        listener.element?.onReady()
        listener.element = null
    }

    override fun onStateChanged(state: Boolean) {
        adsShown.element = true
        // State changes are forwarded only when loadedFlag is set; otherwise the listener is kept
        // for a later event.
        if (loadedFlag.element) {
            listener.element?.onStateChanged(state)
            listener.element = null
        }
    }
}
