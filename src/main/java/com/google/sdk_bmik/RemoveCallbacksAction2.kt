/*
 * Removes whichever runnable runnableHolder holds at call time from the container, and does
 * nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction2(
    val container: ViewGroup?,
    val runnableHolder: Ref.ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableHolder.element)
    }
}
