/*
 * Reposts the runnable held in runnableRef on the container after delayMillis. Any pending post of
 * it is removed first, so repeated calls restart the delay instead of queuing copies.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

class DelayedCallbackPoster(
    private val container: ViewGroup?,
    private val runnableRef: Ref.ObjectRef<Runnable?>,
    private val delayMillis: Long
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(runnableRef.element)
        container?.postDelayed(runnableRef.element, delayMillis)
    }
}
