/*
 * Restarts the reload timer: removes the shared runner from the container and re-posts it after
 * reloadTime, or after 9500 ms if null, while a null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail

class ReloadScheduler4(
    private val container: ViewGroup?,
    private val reloadRunner: kotlin.jvm.internal.Ref.ObjectRef<*>,
    private val detail: AdsDetail
) : (() -> Unit) {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element as Runnable)
        container?.postDelayed(reloadRunner.element as Runnable, (detail.reloadTime ?: 9500L))
    }
}
