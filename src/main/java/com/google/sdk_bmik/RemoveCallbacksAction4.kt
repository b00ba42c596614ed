/*
 * Cancels any pending run of the shared runnable on the container, and does nothing when the
 * container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveCallbacksAction4(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
    }
}
