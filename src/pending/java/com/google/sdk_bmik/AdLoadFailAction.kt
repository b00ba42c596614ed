package com.google.sdk_bmik

class AdLoadFailAction(callback: AdLoadListener) : () -> Unit {
    val callback: AdLoadCallback2 = callback

    override fun invoke() {
        // Reports a load failure, passing false to the callback.
        callback.onAdFailedToLoad(false)
    }
}
