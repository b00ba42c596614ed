/*
 * Schedules the reload runnable on the container after adsDetail.reloadTime, or 9500 ms if that is
 * unset.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadScheduleFunction(private val container: ViewGroup?, private val runnableRef: Ref.ObjectRef<Runnable?>, private val adsDetail: AdsDetail) : () -> Unit {
    override fun invoke() {
        // Removing the runnable first keeps only one post pending, so each call restarts the
        // delay.
        container?.removeCallbacks(runnableRef.element)
        container?.postDelayed(runnableRef.element, adsDetail.reloadTime ?: 9500L)
    }
}
