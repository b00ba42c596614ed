/*
 * A one-argument function that ignores its input and returns Unit.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Lambda

internal object EmptyStringCallback2 : Lambda<Any>(1), Function1<Any?, Any> {
    override fun invoke(it: Any?): Any {
        return Unit
    }
}
