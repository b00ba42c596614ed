/*
 * Passes native ad load results on to an optional outer listener. After a successful load whose
 * reload time is long enough, it sets up a reload of the ad in its container that schedules itself
 * again. The reload Runnable sits in a shared Ref, so the Runnable, the attach and detach
 * listeners and the lifecycle callbacks all post or cancel the same instance. Each reload shows a
 * new ad through the controller's admob ads and passes the result to onShowAd.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class CustomNativeAdListener(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: AdsListener,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(refresh: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", screen, ", onAdFailedToLoad")
        listener?.onAdFailedToLoad(refresh)
    }

    override fun onAdLoaded(isDisableReload: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", screen, ", onAdLoaded")
        listener?.onAdLoaded(isDisableReload)

        // A null reloadTime becomes 0, so no reload is set up. A value of 10000 passes the check
        // below; 5000 does not.
        var reloadTime = adsDetail.reloadTime ?: 0L
        // Periodic reload is only scheduled for reload times of at least 9.5 seconds
        if (reloadTime >= 9_500L) {
            // The Ref lets the Runnable hand itself to reloadNativeAd, which reposts
            // reloadRunner.element when the container is hidden. lastTimeCall is shared between
            // runs in the same way.
            val reloadRunner = Ref.ObjectRef<Runnable>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadNativeAd(
                    screen = screen,
                    viewContain = container,
                    controller = controller,
                    activity = context,
                    trackingScreen = trackingScreen,
                    adLayout = adLayout,
                    adsDetail = adsDetail,
                    listenerAds = adsListener,
                    onShowAd = onShowAd,
                    reloadRunner = reloadRunner,
                    lastTimeCall = lastTimeCall
                )
            }
            val viewContain = container
            val resolvedScreen = screen

            // If the container is attached, a detach listener is registered so the pending reload
            // can be cancelled later. If it is not attached, any queued run of the Runnable is
            // removed.
            if (!ViewCompat.isAttachedToWindow(viewContain)) {
                viewContain.removeCallbacks(reloadRunner.element)
                DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom s:$resolvedScreen, doOnDetach")
            } else {
                viewContain.addOnAttachStateChangeListener(
                    ReloadDetachListener(
                        viewContain,
                        viewContain,
                        reloadRunner,
                        resolvedScreen
                    )
                )
            }

            val closureViewContain = container
            val closureResolvedDetail = adsDetail
            val resolvedScreenAttach = screen

            // The first run is posted now when the container is attached; otherwise it is deferred
            // to the attach listener. Calling removeCallbacks before posting keeps a single
            // pending run of the Runnable.
            val isAttached = ViewCompat.isAttachedToWindow(closureViewContain)
            if (!isAttached) {
                closureViewContain.addOnAttachStateChangeListener(
                    NativeAdAttachReloader(
                        closureViewContain,
                        closureViewContain,
                        reloadRunner,
                        closureResolvedDetail,
                        resolvedScreenAttach
                    )
                )
            } else {
                closureViewContain.removeCallbacks(reloadRunner.element)
                runCatching {
                    // In this branch reloadTime is at least 9500, so a reloadTime of 10000 reloads
                    // after 10000 ms. A failure while posting is swallowed by runCatching.
                    closureViewContain.postDelayed(
                        reloadRunner.element,
                        closureResolvedDetail.reloadTime ?: 9_500L
                    )
                    DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom s:${resolvedScreenAttach}, doOnAttach")
                }
            }

            // Registers lifecycle callbacks on the context that receive the same container, shared
            // Runnable and adsDetail, so they act on the same pending reload.
            SdkExtensions.addLifecycleCallbacks(
                context,
                RemoveCallbacksAction4(container, reloadRunner),
                ReloadScheduleCallback(container, reloadRunner, adsDetail)
            )
        }
    }

    companion object {
        /**
         * Performs one reload. Only when the container is shown does it record the current time in
         * lastTimeCall and show a new ad, passing the result to onShowAd. When the container is
         * hidden, it reposts the Runnable to retry after 5000 ms and loads nothing.
         */
        @JvmStatic
        fun reloadNativeAd(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdsController,
            activity: Context,
            trackingScreen: String,
            adLayout: IkmWidgetAdLayout,
            adsDetail: AdsDetail,
            listenerAds: AdsListener,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable>,
            lastTimeCall: Ref.LongRef
        ) {
            DebugLog.log("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, onReload")
            // isShown also requires every ancestor to be visible, so a container inside a hidden
            // parent keeps retrying every 5 seconds.
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                onShowAd(
                    controller.admobAds.showAdsWithWidgetLayout(
                        activity, viewContain, screen, trackingScreen, adLayout, adsDetail, listenerAds,
                        NativeAdsReloadCallback(screen, viewContain, reloadRunner, adsDetail)
                    )
                )
            } else {
                DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmobCustom s:", screen, ", onReload disable")
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5_000L)
            }
        }

        @JvmStatic
        fun doNothing() {
        }
    }
}
