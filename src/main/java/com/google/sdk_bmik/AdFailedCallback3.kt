/*
 * Wraps an AdLoadListener as a no-argument function that reports a load failure with false.
 */
package com.google.sdk_bmik

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AdFailedCallback3(
    private val listener: AdLoadListener
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        listener.onAdFailedToLoad(false)
        return Unit
    }
}
