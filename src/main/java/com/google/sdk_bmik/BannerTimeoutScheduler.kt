/*
 * Restarts a timeout by cancelling the held runnable on the container and reposting it after the
 * delay; a null container makes this a no-op.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class BannerTimeoutScheduler(
    private val container: ViewGroup?,
    private val holder: Ref.ObjectRef<Runnable>,
    private val delayMillis: Long,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(holder.element)
        container?.postDelayed(holder.element, delayMillis)
    }
}
