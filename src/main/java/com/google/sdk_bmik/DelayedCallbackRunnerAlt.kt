/*
 * Same 30-second deferral: the stored callback runs and is then cleared, with any thrown error
 * captured by runCatching.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

suspend fun runDelayedCallbackAlt(callbackRef: Ref.ObjectRef<Any?>) {
    runCatching {
        delay(30000L)
        (callbackRef.element as Function0<*>?)?.invoke()
        callbackRef.element = null
    }
}
