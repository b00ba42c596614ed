/*
 * Wraps a one-shot AdsCallback held in delegateRef and sets loadedFlag on either event. onReady
 * forwards to the delegate and clears it. onStateChanged forwards only when readyFlag is true;
 * otherwise the delegate stays for a later call.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

class CompositeCallback(
    val loadedFlag: Ref.BooleanRef,
    val delegateRef: Ref.ObjectRef<AdsCallback?>,
    val readyFlag: Ref.BooleanRef,
) : AdsCallback {

    override fun onReady() {
        loadedFlag.element = true
        delegateRef.element?.onReady()
        delegateRef.element = null
    }

    override fun onStateChanged(bool: Boolean) {
        loadedFlag.element = true
        if (readyFlag.element) {
            delegateRef.element?.onStateChanged(bool)
            delegateRef.element = null
        }
    }
}
