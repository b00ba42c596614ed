/*
 * Cancels whatever runnable the shared reference holds at call time from the container's queue,
 * and does nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction(
    private val container: ViewGroup?,
    private val removeRunnable: Ref.ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(removeRunnable.element)
    }
}
