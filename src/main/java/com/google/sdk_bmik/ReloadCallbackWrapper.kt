/*
 * When invoked, reports a load failure to the listener, if one is set.
 */
package com.google.sdk_bmik

class ReloadCallbackWrapper(val callback: AdLoadListener?) : () -> Unit {
        override fun invoke() {
            callback?.onAdFailedToLoad(false)
        }
    }
