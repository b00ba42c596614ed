/*
 * Forwards banner load results to an optional delegate and, when the configured delay is at least
 * 9500 ms, starts a banner reload loop on the container view. The loop's Runnable sits in a
 * Ref.ObjectRef, so the runnable, the attach-state listeners and the lifecycle callbacks all share
 * one instance. onReload shows the banner again while the container is visible and otherwise
 * re-posts the same runnable after 5 seconds. Each new reload goes through BannerReloadCallback2,
 * which also holds the runner and the delay.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import kotlin.jvm.internal.Ref

class BannerReloadListener(
    private val delegate: AdLoadListener?,
    private val delayMillis: Long,
    private val container: ViewGroup?,
    private val context: Context,
    private val screenName: String,
    private val bannerAds: BannerGamAds,
    private val adsDetail: AdsDetail,
    private val adsListener: AdClickListener
) : AdLoadListener {

    /**
     * The delegate always hears the result first. Reload scheduling happens only for delays of
     * 9500 ms or more, so a delayMillis of 9000 just forwards the result.
     */
    override fun onAdLoaded(isPriority: Boolean) {
        delegate?.onAdLoaded(isPriority)
        if (delayMillis >= 9500L) {
            // Shared across every run of this runnable; onReload writes the time of each shown
            // reload into it.
            val lastCallRef = Ref.LongRef()
            // The Runnable must pass its own holder into onReload so that it can re-post itself,
            // so it is created empty and filled on the next line.
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            reloadRunner.element = Runnable {
                onReload(screenName, container, bannerAds, context, adsDetail, adsListener, reloadRunner, lastCallRef, delayMillis)
            }
            // With a null container, nothing is posted here, but the lifecycle callbacks below are
            // still registered.
            container?.let { maskView ->
                if (!maskView.isAttachedToWindow) {
                    // On a detached view, any pending copy of this runnable is dropped, and the
                    // view waits for attach through the listener added below.
                    maskView.removeCallbacks(reloadRunner.element)
                    DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screenName + ", doOnDetach")
                } else {
                    maskView.addOnAttachStateChangeListener(AttachStateListener(maskView, maskView, reloadRunner, screenName))
                }
                // On an attached view, any earlier pending copy is removed before the first reload
                // is posted 2000 ms later, so only one copy is queued. runCatching swallows any
                // failure of postDelayed.
                if (maskView.isAttachedToWindow) {
                    maskView.removeCallbacks(reloadRunner.element)
                    runCatching {
                        maskView.postDelayed(reloadRunner.element, 2000L)
                        DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screenName + ", doOnAttach")
                    }
                } else {
                    maskView.addOnAttachStateChangeListener(BannerAttachListener(maskView, maskView, reloadRunner, screenName))
                }
            }
            // Registered whenever the delay threshold is met, even if the container is null.
            SdkExtensions.addLifecycleCallbacks(context, ShowBannerCallback(container, reloadRunner), ShowBannerErrorCallback(container, reloadRunner, delayMillis))
        }
    }

    /**
     * A failed load is only forwarded and never starts the reload loop.
     */
    override fun onAdFailedToLoad(isPriority: Boolean) {
        delegate?.onAdFailedToLoad(isPriority)
    }

    private companion object {
        @JvmStatic
        private fun noOp() {
        }

        // Reloads the banner while its container is shown, otherwise retries after 5 seconds.
        @JvmStatic
        private fun onReload(
            screen: String,
            group: ViewGroup?,
            bannerAds: BannerGamAds,
            activity: Context,
            adsDetail: AdsDetail,
            adsListener: AdClickListener,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef,
            delayMillis: Long
        ) {
            DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screen + ", onReload start")
            // View.isShown is true only when the view is attached and it and all of its ancestors
            // are visible.
            if (group != null && group.isShown) {
                runCatching {
                    // The time is recorded before the new banner request is made.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                bannerAds.showBannerWithFallback(
                    activity,
                    group,
                    screen,
                    adsDetail,
                    adsListener,
                    BannerReloadCallback2(screen, group, reloadRunner, delayMillis)
                )
            } else {
                DebugLog.log("BaseBannerAds BannerGam rLod showAds s:" + screen + ", onReload disable")
                // Removing first keeps at most one queued copy. If group is null, nothing is
                // re-posted and the loop ends.
                group?.removeCallbacks(reloadRunner.element)
                group?.postDelayed(reloadRunner.element, 5000L)
            }
        }
    }
}
