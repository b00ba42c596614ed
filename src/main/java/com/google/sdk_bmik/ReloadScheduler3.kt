/*
 * A zero-argument callback that restarts the delayed reload task held in the shared Ref on the
 * container; a null container makes it do nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class ReloadScheduler3(
    private val container: ViewGroup?,
    private val reloadRunner: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail,
) : Lambda<Unit>(0), Function0<Unit> {

    // Reschedules the reload runner using the configured delay or the default interval.
    override fun invoke() {
        // Cancelling before posting keeps one pending reload instead of stacking one per call.
        container?.removeCallbacks(reloadRunner.element)
        container?.postDelayed(
            reloadRunner.element,
            adsDetail.reloadTime ?: 9500L
        )
    }
}
