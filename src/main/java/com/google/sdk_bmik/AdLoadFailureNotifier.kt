/*
 * Runs as a zero-argument function: each invoke reports onAdFailedToLoad(false) to the listener
 * given at construction.
 */
package com.google.sdk_bmik

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdLoadFailureNotifier(private val listener: AdLoadListener) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
