/*
 * Wraps an AdLoadListener as a no-argument function that reports a successful load with false.
 */
package com.google.sdk_bmik

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class AdLoadedCallback4(
    private val listener: AdLoadListener
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        listener.onAdLoaded(false)
        return Unit
    }
}
