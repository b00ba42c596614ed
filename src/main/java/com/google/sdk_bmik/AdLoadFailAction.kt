/*
 * Reports a failed ad load to the listener when invoked, always passing false to onAdFailedToLoad.
 */
package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener

class AdLoadFailAction(callback: AdLoadListener) : () -> Unit {
    val callback: AdLoadListener = callback

    override fun invoke() {
        callback.onAdFailedToLoad(false)
    }
}
