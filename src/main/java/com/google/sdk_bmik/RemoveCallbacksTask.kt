/*
 * When invoked, unschedules from the container the runnable that runnableRef holds at that moment;
 * a null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class RemoveCallbacksTask(
    private val container: ViewGroup?,
    private val runnableRef: kotlin.jvm.internal.Ref.ObjectRef<Runnable?>
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any {
        container?.removeCallbacks(runnableRef.element)
        return Unit
    }
}
