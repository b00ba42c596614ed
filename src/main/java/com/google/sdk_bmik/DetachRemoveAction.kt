/*
 * Cancels whatever runnable the shared holder currently points to on the container; a null
 * container makes it a no-op.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Removes the pending runnable from the container.
 */
internal class DetachRemoveAction(
    private val container: ViewGroup?,
    private val runnableHolder: Ref.ObjectRef<Runnable?>
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(runnableHolder.element)
    }
}
