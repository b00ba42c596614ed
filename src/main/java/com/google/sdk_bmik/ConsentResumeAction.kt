/*
 * An empty ref makes invoke a no-op, and since the ref is cleared first, a continuation that calls
 * back into this action finds it empty.
 */
package com.google.sdk_bmik

import kotlin.jvm.internal.Ref

/**
 * Runs the splash continuation held in [callback] at most once: the ref is cleared before the call,
 * so whichever side (ConsentGate or the SDK) runs it first wins.
 */
class ConsentResumeAction(private val callback: Ref.ObjectRef<(() -> Any?)?>) : () -> Unit {
    override fun invoke() {
        val action = callback.element ?: return
        callback.element = null
        action.invoke()
    }
}
