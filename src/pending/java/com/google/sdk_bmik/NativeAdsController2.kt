/*
 * Wraps a native ad load callback so that a loaded ad keeps reloading in its container on a timer.
 * onAdLoaded forwards to the wrapped listener. When reloadTime is at least 9500 ms, it also builds
 * a ReloadJobBase02 runnable, ties its scheduling to the container's attach state, and registers
 * AdsLoader callbacks that cancel or restart the timer when an ad shows. The runnable and its
 * last-run time are shared through Ref holders, so every post and cancel acts on the same pending
 * job.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class NativeAdsController2(
    val screen: String,
    val listener: AdLoadCallback2?,
    private val adsDetail: AdsDetail,
    val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdClickListener,
    private val onShowAd :(AdsStatusResult) -> Unit
) : AdLoadCallback2 {
    override fun onAdFailedToLoad(bySdk: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onAdFailedToLoad")
        listener?.onAdFailedToLoad(bySdk)
    }

    override fun onAdLoaded(bySdk: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onAdLoaded")
        listener?.onAdLoaded(bySdk)
        // A null reloadTime counts as 0, so configs with no value, or with a value under 9500 ms,
        // get no automatic reload.
        val reloadTime = adsDetail.reloadTime ?: 0
        if (reloadTime < 9500) return
        // The runnable is held in a Ref so that ReloadJobBase02 can post itself again and the
        // listeners below can remove it by the same reference.
        val reloadRunner = Ref.ObjectRef<Runnable>()
        val lastTimeCall = Ref.LongRef()
        reloadRunner.element = ReloadJobBase02(
            context, container, screen, controller, trackingScreen, layoutType, adsDetail, listenerAds, onShowAd,
            lastTimeCall, reloadRunner
        )
        val attachListener = object : View.OnAttachStateChangeListener {
            override fun onViewDetachedFromWindow(v: View) {
                container.removeCallbacks(reloadRunner.element)
                DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnDetach")
            }
            override fun onViewAttachedToWindow(v: View) {
                // Removing any pending post before posting keeps at most one reload queued each
                // time the view attaches. Detaching only cancels.
                container.removeCallbacks(reloadRunner.element)
                runCatching {
                    container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500)
                    DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnAttach")
                }
            }
        }
        container.addOnAttachStateChangeListener(attachListener)
        // addOnAttachStateChangeListener does not fire for a view that is already attached, so the
        // handler is called directly to start the first timer.
        if (container.isAttachedToWindow) attachListener.onViewAttachedToWindow(container)

        // Both callbacks react to SHOW_SUCCESS. The first removes the pending reload. The second
        // removes it and posts it again after reloadTime, so a successful show restarts the
        // countdown instead of leaving the old one running.
        AdsLoader.load(
            context,
            object : AdsCallback {
                override fun adsDisplayCallback(ads: AdsStatusResult) {}

                override fun adsClickCallback(ads: AdsStatusResult) {}

                override fun onChangeAdsStatus(status: AdsStatusResult) {
                    if (status == AdsStatusResult.SHOW_SUCCESS) {
                        container.removeCallbacks(reloadRunner.element)
                    }
                }
                override fun onAdsFullScreenContentClosed(ads: AdsStatusResult) {}
                override fun onAdsFullScreenFailedToShowContent(ads: AdsStatusResult) {}
            },
            object : AdsCallback {
                override fun adsDisplayCallback(ads: AdsStatusResult) {}
                override fun adsClickCallback(ads: AdsStatusResult) {}
                override fun onChangeAdsStatus(status: AdsStatusResult) {
                    if (status == AdsStatusResult.SHOW_SUCCESS) {
                        if (adsDetail.reloadTime?: 0 < 9500) return
                        val t = reloadTime
                        container.removeCallbacks(reloadRunner.element)
                        // For example, a reloadTime of 30000 schedules the next reload 30 seconds
                        // after each successful show.
                        container.postDelayed(reloadRunner.element, t)
                        DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onAdImpression reset delay:$t")
                    }
                }
                override fun onAdsFullScreenContentClosed(ads: AdsStatusResult) {}
                override fun onAdsFullScreenFailedToShowContent(ads: AdsStatusResult) {}
            })
    }

    /**
     * A runnable that reloads the native ad into viewContain while the container is shown. It
     * posts itself again through reloadRunner, so only one chain of posts stays alive.
     */
    class ReloadJobBase02(
        private val activity: Context,
        private val viewContain: ViewGroup,
        private val screen: String,
        private val controller: NativeAdsController,
        private val trackingScreen: String,
        private val layoutType: AdsLayoutType,
        private val adsDetail: AdsDetail,
        private val listenerAds: AdClickListener,
        private val onShowAd:(AdsStatusResult) -> Unit,
        private val lastTimeCall: Ref.LongRef,
        private val reloadRunner: Ref.ObjectRef<Runnable>
    ) : Runnable {

        override fun run() {
            DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload,c=${controller.loadCount()}")
            // isShown is false when the view or any ancestor is not visible. In that case the job
            // loads nothing and only retries after 5 s.
            if (viewContain.isShown) {
                // Reloads closer together than 9.5s are postponed
                if (System.currentTimeMillis() - lastTimeCall.element < 9500) {
                    // For example, if the last reload ran 4 s ago, the job is pushed back a full
                    // 9.5 s rather than the remaining 5.5 s.
                    viewContain.postDelayed(reloadRunner.element, 9500)
                    DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, doOnAttach block call so fast")
                    return
                }
                runCatching {
                    // The timestamp is recorded before showNativeGam runs, so a quick repeat call
                    // is throttled even if showing throws.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                val b = controller.getManagerAdsFrom().showNativeGam(
                    activity, viewContain, screen, trackingScreen, layoutType, adsDetail,
                    listenerAds,
                    NativeGamReloadListener(screen, viewContain, reloadRunner, adsDetail),
                )
                onShowAd(b)
            } else {
                DebugLog.log("NativeAdsController_ rLod showNativeGAM s:$screen, onReload disable")
                // Removing before posting keeps a single pending copy of the job while the
                // container is hidden.
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000)
            }
        }
    }

}
