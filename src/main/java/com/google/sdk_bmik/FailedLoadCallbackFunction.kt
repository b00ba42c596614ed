/*
 * Wraps an AdLoadListener as a plain function that calls onAdFailedToLoad(false).
 */
package com.google.sdk_bmik


internal class FailedLoadCallbackFunction(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
