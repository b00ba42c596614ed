/*
 * Keeps a native ad reload cycle going. Whether a reload fails or succeeds, the same runnable is
 * scheduled again on the container.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class ReloadingAdLoadListener(
    val adSection: String,
    val container: ViewGroup?,
    val reloadRunnable: Ref.ObjectRef<Runnable?>,
    val adDetail: AdsDetail
) : AdLoadListener {
    override fun onAdFailedToLoad(z: Boolean) {
        DebugLog.logJoined("NativeAdsController_ rLod showCustomNativeGAM s:", adSection, ", onReload fail")
        // Removing first keeps at most one pending copy. The delay is reloadTime or 9500 ms, and a
        // null container skips both steps.
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adDetail.reloadTime ?: 9500L)
    }

    override fun onAdLoaded(z: Boolean) {
        DebugLog.logJoined("NativeAdsController_ rLod showCustomNativeGAM s:", adSection, ", onReload Loaded")
        container?.removeCallbacks(reloadRunnable.element)
        container?.postDelayed(reloadRunnable.element, adDetail.reloadTime ?: 9500L)
    }
}
