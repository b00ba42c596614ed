package com.google.sdk_bmik

class FailedLoadNotifier(private val listener: AdLoadCallback2?) : Function0<Unit> {
    override fun invoke() {
        // Reports failure with false; a null listener makes this a no-op.
        listener?.onAdFailedToLoad(false)
    }
}
