package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a load failure as not caused by the SDK.
 */
class FailedLoadAction(val listener: AdLoadCallback2) : Function0<Unit> {
        override fun invoke() {
            listener.onAdFailedToLoad(false)
        }
    }
