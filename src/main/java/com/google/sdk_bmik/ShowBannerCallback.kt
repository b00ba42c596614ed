/*
 * When invoked, it removes the runnable the shared Ref holds at that moment from the container's
 * queue. It does nothing when the container is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Pause side of the banner reload loop: when the screen stops, the pending reload is taken off the
 * container so no request is made while it is not visible.
 */
internal class ShowBannerCallback(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
    }
}
