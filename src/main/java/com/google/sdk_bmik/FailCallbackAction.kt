package com.google.sdk_bmik
import com.google.sdk_bmik.AdLoadListener as AdsListenerAdapter

/**
 * Reports a failed load to the wrapped callback.
 */
internal class FailCallbackAction(
    private val callback: AdsListenerAdapter
) : Function0<Unit> {
    override fun invoke() {
        // Always reports with false.
        callback.onAdFailedToLoad(false)
    }
}
