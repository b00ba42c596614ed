package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a real load failure to listener; a null listener makes this a no-op.
 */
class AdFailedCallback4(private val listener: AdLoadCallback2?) : () -> Unit {
    override fun invoke() { listener?.onAdFailedToLoad(false) }
}
