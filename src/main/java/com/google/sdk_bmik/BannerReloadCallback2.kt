/*
 * Keeps a banner reloading on a fixed delay whether or not each reload succeeds, since both
 * outcomes log and then reschedule the shared reload runnable.
 */
package com.google.sdk_bmik

import android.view.ViewGroup
import kotlin.jvm.internal.Ref

internal class BannerReloadCallback2(
    private val screenName: String,
    private val container: ViewGroup?,
    private val reloadHolder: Ref.ObjectRef<Runnable?>,
    private val reloadDelay: Long
) : AdLoadListener {
    override fun onAdLoaded(flag: Boolean) {
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screenName + ", onReload loaded")
        // Removing pending posts first leaves only one scheduled run of this runnable, and with a
        // null container nothing is scheduled, so the cycle stops.
        container?.removeCallbacks(reloadHolder.element)
        container?.postDelayed(reloadHolder.element, reloadDelay)
    }

    override fun onAdFailedToLoad(flag: Boolean) {
        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screenName + ", onReload fail")
        container?.removeCallbacks(reloadHolder.element)
        container?.postDelayed(reloadHolder.element, reloadDelay)
    }
}
