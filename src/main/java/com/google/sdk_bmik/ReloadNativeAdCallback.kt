/*
 * Reschedules a native ad reload after each reload attempt, whether it loads or fails. Both
 * outcomes remove any pending post of the shared runnable and post it again after
 * adsDetail.reloadTime, or 9500 ms when that is null. This keeps one pending post of that runnable
 * at a time. A null container skips the scheduling.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadNativeAdCallback(
    private val adName: String,
    private val container: ViewGroup?,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : AdLoadListener {
    override fun onAdLoaded(clicked: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showNativeMAX s:",
            adName,
            ", onReload Loaded"
        )
        // Removing the runnable before posting it stops repeated outcomes from stacking several
        // pending reloads.
        container?.removeCallbacks(runnableHolder.element)
        container?.postDelayed(
            runnableHolder.element,
            adsDetail.reloadTime ?: 9500L
        )
    }

    override fun onAdFailedToLoad(clicked: Boolean) {
        DebugLog.log(
            "NativeAdsController_ rLod showNativeMAX s:",
            adName,
            ", onReload Fail"
        )
        container?.removeCallbacks(runnableHolder.element)
        container?.postDelayed(
            runnableHolder.element,
            adsDetail.reloadTime ?: 9500L
        )
    }
}
