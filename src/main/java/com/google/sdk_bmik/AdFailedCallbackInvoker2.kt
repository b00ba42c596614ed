package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Deferred action that reports a load failure to the listener, always passing false.
 */
internal class AdFailedCallbackInvoker2(
    private val listener: AdLoadCallback2
) : Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }

}
