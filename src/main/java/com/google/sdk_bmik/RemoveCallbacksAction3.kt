/*
 * Cancels whatever runnable the ref holds at call time from the container's queue; a null
 * container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveCallbacksAction3(
    private val container: ViewGroup?,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableHolder.element)
    }
}
