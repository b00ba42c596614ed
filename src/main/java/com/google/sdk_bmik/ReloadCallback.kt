/*
 * Keeps a reload loop going. After each reload, whether it loaded or failed, it reposts the shared
 * runnable on the container after the configured delay.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * Reschedules the reload runnable on the container after each reload attempt.
 */
internal class ReloadCallback(
    private val adsKey: String,
    private val container: ViewGroup?,
    private val runnableHolder: Ref.ObjectRef<Runnable?>,
    private val adsDetail: AdsDetail
) : AdLoadListener {

    override fun onAdLoaded(value: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:" + adsKey + ", onReload Loaded")
        // Removing first leaves at most one copy of the runnable queued. Without it, each result
        // would add another pending reload.
        container?.removeCallbacks(runnableHolder.element)
        // postDelayed takes milliseconds, so a null reloadTime means a reload about 9.5 seconds
        // later.
        val t = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(runnableHolder.element, t)
    }

    override fun onAdFailedToLoad(value: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeAdmob s:" + adsKey + ", onReload Fail")
        container?.removeCallbacks(runnableHolder.element)
        val t = adsDetail.reloadTime ?: 9500L
        container?.postDelayed(runnableHolder.element, t)
    }
}
