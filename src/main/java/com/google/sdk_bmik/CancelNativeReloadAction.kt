package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/** Cancels the pending reload on the container. */
class CancelNativeReloadAction(
    private val container: ViewGroup?,
    private val reloadRef: Ref.ObjectRef<Runnable>,
) : () -> Unit {
    /**
     * Reads reloadRef at call time; a null container does nothing.
     */
    override fun invoke() {
        container?.removeCallbacks(reloadRef.element)
    }
}
