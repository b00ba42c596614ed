/*
 * Restarts the refresh countdown on the container, waiting reloadTime or 9500 ms.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadScheduler2(
    private val container: ViewGroup?,
    private val refreshTask: Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        // Clearing first leaves only one pending post of this runnable, so repeated calls restart
        // the delay rather than stacking refreshes.
        container?.removeCallbacks(refreshTask.element)
        container?.postDelayed(
            refreshTask.element,
            detail.reloadTime ?: 9500L
        )
    }
}
