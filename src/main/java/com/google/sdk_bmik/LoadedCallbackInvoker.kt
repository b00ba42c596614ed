/*
 * Reports a load to the listener, always passing false to onAdLoaded.
 */
package com.google.sdk_bmik

class LoadedCallbackInvoker(private val callback: AdLoadListener) : () -> Unit {
    override fun invoke() {
        callback.onAdLoaded(false)
    }

}
