/*
 * Passes load results on to an optional listener. After a load succeeds with a long enough
 * loadDuration, it sets up a reload Runnable tied to the container's attach and detach events and
 * to the context's lifecycle. The Runnable is kept in a Ref so it can pass itself to onReload.
 * onReload then either reloads through the banner cache while the container is shown, or reposts
 * the Runnable after 5000.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

/**
 * Banner load listener that schedules periodic reloads once an ad has loaded.
 */
class ReloadingBannerListener(
    private val listener: AdLoadListener?,
    private val loadDuration: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screenName: String,
    private val bannerCache: AdmobBannerAds,
    private val adsDetail: AdsDetail,
    private val adsListener: AdsListener,
) : AdLoadListener {

    override fun onAdFailedToLoad(isGam: Boolean) {
        listener?.onAdFailedToLoad(isGam)
    }

    override fun onAdLoaded(isGam: Boolean) {
        listener?.onAdLoaded(isGam)

        // Reloads are set up only for durations of at least 9500. For example, 9000 just forwards
        // the load, while 10000 also schedules reloads.
        if (loadDuration >= 9500L) {
            val lastTimeCall = Ref.LongRef()
            // The holder is created empty first, so the Runnable body can refer to its own holder.
            val reloadTask: Ref.ObjectRef<Runnable?> = Ref.ObjectRef<Runnable?>()
            reloadTask.element = Runnable {
                onReload(
                    screenName, container, bannerCache, context, adsDetail, adsListener,
                    reloadTask, lastTimeCall, loadDuration
                )
            }

            // Detaching cancels any pending reload. Attaching removes any pending copy and then
            // reposts with a 2000 delay, so this path never queues two copies.
            container?.doOnDetach {
                container.removeCallbacks(reloadTask.element)
                DebugLog.logDebug("BaseBannerAds BannerAdsMob rLod showAds s:$screenName, doOnDetach")
            }

            container?.doOnAttach {
                container.removeCallbacks(reloadTask.element)
                runCatching {
                    it.postDelayed(reloadTask.element, 2000L)
                    DebugLog.logDebug("BaseBannerAds BannerAdsMob rLod showAds s:$screenName, doOnAttach")
                }
            }

            // Both lifecycle actions receive the same container and Runnable holder, and the
            // second one also receives loadDuration.
            SdkExtensions.addLifecycleCallbacks(
                context,
                RemoveCallbacksAction2(container, reloadTask),
                DelayedCallbackPoster(container, reloadTask, loadDuration),
            )
        }
    }

    companion object {
        fun doNothing() {}

        fun onReload(
            screen: String,
            group: ViewGroup?,
            bannerCache: AdmobBannerAds,
            activity: Context,
            adsDetail: AdsDetail,
            adsListener: AdsListener,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
            loadDuration: Long,
        ) {
            DebugLog.logDebug("BaseBannerAds BannerAdsMob rLod showAds s:$screen, onReload start")
            // A null container counts as not shown.
            val isShown = group?.isShown ?: false
            if (isShown) {
                runCatching {
                    // Records the time of each visible reload in the shared lastTimeCall holder.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // BannerReloadListener3 receives the same Runnable holder and loadDuration.
                bannerCache.showAdsWithReload(
                    activity, group, screen, adsDetail, adsListener,
                    BannerReloadListener3(screen, group, reloadRunner, loadDuration)
                )
                return
            }
            // Not visible: retry later instead of reloading now.
            DebugLog.logConcat("BaseBannerAds BannerAdsMob rLod showAds s:", screen, ", onReload disable")
            // Removing before reposting keeps a single pending copy, and the check repeats every
            // 5000 until the container is shown.
            group?.removeCallbacks(reloadRunner.element)
            group?.postDelayed(reloadRunner.element, 5000L)
        }
    }
}
