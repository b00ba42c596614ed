/*
 * Each invocation creates and returns a new Handler bound to the main Looper.
 */
package com.google.sdk_bmik

import android.os.Handler
import android.os.Looper
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal object MainHandlerProvider4 : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        return Handler(Looper.getMainLooper())
    }
}
