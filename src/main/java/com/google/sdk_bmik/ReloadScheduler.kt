/*
 * Reschedules the shared reload runnable on the container after clearing its pending posts,
 * waiting the detail's reloadTime, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadScheduler(
    private val container: ViewGroup?,
    private val reloadHolder: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : Function0<Unit> {
    override fun invoke() {
        container?.removeCallbacks(reloadHolder.element)
        container?.postDelayed(reloadHolder.element, adsDetail.reloadTime ?: 9500L)
    }
}
