/*
 * Re-arms a reload by removing any pending post of the shared runnable from the container, then
 * posting it again after reloadTime, or 9500 ms when that is null.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class AdReloadScheduler(
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, detail.reloadTime ?: 9500L)
    }

}
