package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a failed load to the listener with a false flag.
 */
class FailedLoadNotifier(private val listener: AdLoadCallback2?) : Function0<Unit> {
    override fun invoke() {
        // Reports failure with false; a null listener makes this a no-op.
        listener?.onAdFailedToLoad(false)
    }
}
