/*
 * On invoke, cancels any pending post of the Runnable in reloadRunner and reposts it after
 * reloadTime, which defaults to 9500 ms; a null container does nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadScheduleCallback(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(reloadRunner.element,  adsDetail.reloadTime ?: 9500L)
    }
}
