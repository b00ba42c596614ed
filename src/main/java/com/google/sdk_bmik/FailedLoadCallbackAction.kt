/*
 * Function object that reports a failed load with false, when a callback exists.
 */
package com.google.sdk_bmik

class FailedLoadCallbackAction(val callback: AdLoadCallback?) : () -> Unit {
    override fun invoke() {
        callback?.onAdFailedToLoad(false)
    }
}
