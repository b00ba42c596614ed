/*
 * Cancels a pending reload by removing the runnable held in the shared ref from the container's
 * queue, and does nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class CancelReloadAction(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}
