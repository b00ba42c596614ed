package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/** Cancels the pending reload and posts it again after reloadTime, or 9500 ms. */
class ScheduleNativeReloadAction(
    private val container: ViewGroup?,
    private val reloadRef: Ref.ObjectRef<Runnable>,
    private val adsDetail: AdsDetail,
) : () -> Unit {
    /**
     * Removing first leaves at most one pending copy of the runnable.
     */
    override fun invoke() {
        container?.removeCallbacks(reloadRef.element)
        container?.postDelayed(reloadRef.element, adsDetail.reloadTime ?: 9500L)
    }
}
