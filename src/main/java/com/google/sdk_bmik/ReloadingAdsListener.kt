/*
 * Passes load results to the wrapped listener. After a successful load, if the reload time is long
 * enough, it builds a self-rescheduling Runnable that shows a new MAX native ad in the container.
 * The Runnable is started and stopped by attach, detach and lifecycle hooks. Each qualifying
 * success builds a separate runner and registers its own hooks.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

/** Load listener for custom-layout MAX native ads that keeps reloading them while the container is attached. */
class ReloadingAdsListener(
    private val screen: String,
    private val listener: AdLoadListener?,
    private val detail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsListener,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {
    override fun onAdFailedToLoad(isOpenAds: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, onReload")
        // A failure is only forwarded; no reload is set up.
        listener?.onAdFailedToLoad(isOpenAds)
    }

    override fun onAdLoaded(isOpenAds: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, onReload")
        listener?.onAdLoaded(isOpenAds)
        // A null reloadTime counts as 0, so reloading is off. For example, 5000 returns here,
        // while 9500 or more goes on.
        if ((detail.reloadTime ?: 0L) < 9500L) {
            return
        }
        // The holder lets the Runnable refer to itself and lets ReloadingNativeAdListener
        // reschedule it after each show.
        val reloadRunner = Ref.ObjectRef<Runnable>()
        val lastTimeCall = Ref.LongRef()
        reloadRunner.element =
            Runnable {
                DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, onReload")
                // isShown is true only when the container and all its ancestors are visible and it
                // is attached to a window.
                if (container.isShown) {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // Whatever showAds returns is handed to onShowAd.
                    onShowAd(
                        controller.maxNativeAds.showAds(
                            context,
                            container,
                            screen,
                            trackingScreen,
                            layoutType,
                            detail,
                            listenerAds,
                            ReloadingNativeAdListener(screen, container, reloadRunner, detail),
                        ),
                    )
                } else {
                    // Not visible: try again later
                    DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, onReload disable")
                    container.removeCallbacks(reloadRunner.element)
                    // While hidden, visibility is checked again every 5000 ms instead of waiting a
                    // full reload interval.
                    container.postDelayed(reloadRunner.element, 5000)
                }
            }
        // doOnDetach runs once, and right away if the container is already detached.
        container.doOnDetach {
            container.removeCallbacks(reloadRunner.element)
            DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, doOnDetach")
        }
        // doOnAttach runs once, right away if already attached, so the first show comes one reload
        // interval after attach.
        container.doOnAttach {
            container.removeCallbacks(reloadRunner.element)
            runCatching {
                container.postDelayed(reloadRunner.element, detail.reloadTime ?: 9500)
                DebugLog.logDebug("NativeAdsController_ rLod showCustomNativeMAX s:$screen, doOnAttach")
            }
        }
        // Both lifecycle actions get the same container and runner, so they act on the same
        // pending Runnable.
        SdkExtensions.addLifecycleCallbacks(context, RemoveCallbacksAction4(container, reloadRunner), ReloadScheduleAction(container, reloadRunner, detail))
    }
}
