/*
 * Reschedules the reload after each reload attempt, whether it loaded or failed. Both callbacks
 * log the outcome with the tag, remove any pending post of the shared runnable from the container
 * and post it again after the detail's reload time.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

internal class ReloadAdListener2(
    private val tag: String,
    private val container: ViewGroup?,
    private val reloadRunnable: Ref.ObjectRef<Runnable?>,
    private val detail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(z: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showCustomNativeMAX s:${tag}, onReload fail")
        // Removing first leaves at most one pending post of this runnable on the container. A null
        // container skips both steps.
        container?.removeCallbacks(reloadRunnable.element)
        // The delay falls back to 9500 ms when reloadTime is null. The runnable is read from the
        // ref at call time, so the current one is posted.
        container?.postDelayed(
            reloadRunnable.element,
            detail.reloadTime ?: 9500L
        )
    }

    override fun onAdLoaded(z: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showCustomNativeMAX s:${tag}, onReload Loaded")
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(
            reloadRunnable.element,
            detail.reloadTime ?: 9500L
        )
    }

}
