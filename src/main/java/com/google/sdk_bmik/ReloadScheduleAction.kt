/*
 * When invoked, it removes any pending post of the Runnable in reloadHolder from container. It
 * then reposts it after detail.reloadTime, or 9500 ms when that is null. A null container does
 * nothing.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadScheduleAction(
    private val container: ViewGroup?,
    private val reloadHolder: Ref.ObjectRef<*>,
    private val detail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        container?.removeCallbacks(reloadHolder.element as Runnable?)
        container?.postDelayed(reloadHolder.element as Runnable?, detail.reloadTime ?: 9_500L)
    }
}
