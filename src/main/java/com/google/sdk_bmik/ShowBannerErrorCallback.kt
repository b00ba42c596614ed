/*
 * Reads the same Ref as the pause side, so both act on the runnable current at the time of the
 * call.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Resume side of the banner reload loop: when the screen starts again, the reload is posted anew
 * after the reload delay, replacing any pending one.
 */
internal class ShowBannerErrorCallback(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val delayMillis: Long
) : () -> Unit {
    override fun invoke() {
        // Removing first means at most one copy of this runnable stays queued, even if resume
        // fires twice without a pause.
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(reloadRunner.element, delayMillis)
    }
}
