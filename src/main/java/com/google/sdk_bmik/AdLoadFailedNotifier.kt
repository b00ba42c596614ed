package com.google.sdk_bmik

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a failed load, not the first-time one, whenever invoked.
 */
class AdLoadFailedNotifier(private val listener: AdLoadCallback2) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
