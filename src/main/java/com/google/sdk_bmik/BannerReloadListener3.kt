/*
 * Keeps a banner reloading on a timer: on success or failure alike it logs the outcome and reposts
 * the shared reload Runnable on the container after reloadDelay milliseconds.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class BannerReloadListener3(
    private val adTag: String,
    private val container: ViewGroup?,
    private val reloadHolder: Ref.ObjectRef<Runnable?>,
    private val reloadDelay: Long,
) : AdLoadListener {
    override fun onAdFailedToLoad(
        z1: Boolean,
    ) {
        DebugLog.logParts("BaseBannerAds BannerAdsMob rLod showAds s:", adTag, ", onReload fail")
        container?.let {
            // Removing first leaves at most one pending copy of the Runnable queued; a null
            // container means nothing is rescheduled.
            it.removeCallbacks(reloadHolder.element)
            container.postDelayed(reloadHolder.element, reloadDelay)
        }
    }

    override fun onAdLoaded(
        z: Boolean,
    ) {
        DebugLog.logParts("BaseBannerAds BannerAdsMob rLod showAds s:", adTag, ", onReload loaded")
        container?.let {
            it.removeCallbacks(reloadHolder.element)
            container.postDelayed(reloadHolder.element, reloadDelay)
        }
    }
}
