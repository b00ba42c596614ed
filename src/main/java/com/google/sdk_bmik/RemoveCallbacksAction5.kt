/*
 * A callable that removes, at call time, whatever runnable runnableRef then holds from the
 * container's pending callbacks. It does nothing without a container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class RemoveCallbacksAction5(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable>
) : () -> Unit {

    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
    }

}
