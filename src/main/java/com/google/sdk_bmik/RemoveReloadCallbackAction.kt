/*
 * Packages removal of the pending reload runnable as a function; it does nothing when the
 * container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class RemoveReloadCallbackAction(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Runnable>,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnable.element)
    }
}
