package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Failure callback that does nothing when no listener was given.
 */
class NullableFailLoadCallback(
    val listener: AdLoadCallback2?,
) : () -> Unit {

    override fun invoke() {
        listener?.onAdFailedToLoad(false)
    }
}
