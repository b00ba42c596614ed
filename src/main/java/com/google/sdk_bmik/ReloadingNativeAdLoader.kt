/*
 * Wraps an AdLoadListener so that an AdMob native ad shown in a container is reloaded periodically
 * while the container is visible. On load, it builds one Runnable that calls reloadNativeAdmob.
 * That method shows a new ad through the AdMob loader and passes the same runner to
 * ReloadCallback. Attach and detach hooks post and cancel that runner, and lifecycle callbacks are
 * registered for the activity. Load failures are only logged and forwarded.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class ReloadingNativeAdLoader(
    private val screen: String,
    private val adLoadListener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val activity: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsListener,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(adsReused: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmob s:", screen, ", onAdFailedToLoad")
        adLoadListener?.onAdFailedToLoad(adsReused)
    }

    override fun onAdLoaded(adsReused: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeAdmob s:", screen, ", onAdLoaded")
        adLoadListener?.onAdLoaded(adsReused)
        // Reloading is set up only when reloadTime is at least 9500 ms; a null reloadTime counts
        // as 0, so 5000 or null leaves the ad static.
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The runner and the last-call time live in Ref holders, so the Runnable can pass
            // itself and its throttle state into every reload.
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadNativeAdmob(
                    screen,
                    controller,
                    container,
                    lastTimeCall,
                    reloadRunner,
                    activity,
                    trackingScreen,
                    adsReused,
                    layoutType,
                    adsDetail,
                    listenerAds,
                    onShowAd
                )
            }
            // doOnDetach fires once, immediately if the container is not attached, and drops the
            // queued reload.
            container.doOnDetach {
                container.removeCallbacks(reloadRunner.element as Runnable)
                DebugLog.logDebug("NativeAdsController_ rLod showNativeAdmob s:$screen, doOnDetach")
            }
            // doOnAttach fires once, immediately if already attached, and schedules the first
            // reload reloadTime ms later after clearing any queued copy.
            container.doOnAttach {
                container.removeCallbacks(reloadRunner.element as Runnable)
                runCatching {
                    container.postDelayed(reloadRunner.element as Runnable, adsDetail.reloadTime ?: 9500L)
                    DebugLog.logDebug("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
                }
            }
            val lifecycleObserver = ReloadScheduler3(container, reloadRunner, adsDetail)
            val cleanupAction = RemoveCallbacksAction5(container, reloadRunner as Ref.ObjectRef<Runnable>)
            SdkExtensions.addLifecycleCallbacks(activity, cleanupAction, { lifecycleObserver.invoke() })
        }
    }

    companion object {
        fun reloadNativeAdmob(
            screen: String,
            controller: NativeAdsController,
            container: ViewGroup,
            lastTimeCall: Ref.LongRef,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            activity: Context,
            trackingScreen: String,
            adsReused: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsListener,
            onShowAd: (Any?) -> Unit
        ) {
            DebugLog.logDebug(
                "NativeAdsController_ rLod showNativeAdmob s:$screen, onReload,c=${controller.loadCount}"
            )
            if (container.isShown) {
                val now = System.currentTimeMillis()
                // lastTimeCall starts at 0, so the first run passes. If the last show was at
                // t=10000 and the runner fires at t=15000, then 5000 < 9500, so the show is
                // skipped and retried 9500 ms later.
                if (now - lastTimeCall.element >= 9500L) {
                    runCatching {
                        lastTimeCall.element = System.currentTimeMillis()
                    }
                    // This branch does not repost the runner itself; it hands the runner to
                    // ReloadCallback with the container and detail.
                    val adView = controller.admobAds.showNativeAds(
                        activity,
                        container,
                        screen,
                        trackingScreen,
                        layoutType,
                        adsDetail,
                        listenerAds,
                        ReloadCallback(screen, container, reloadRunner, adsDetail)
                    )
                    onShowAd.invoke(adView)
                } else {
                    container.postDelayed(reloadRunner.element as Runnable, 9500L)
                    DebugLog.logDebug(
                        "NativeAdsController_ rLod showNativeAdmob s:$screen, doOnAttach block call so fast"
                    )
                }
            } else {
                DebugLog.logConcat(
                    "NativeAdsController_ rLod showNativeAdmob s:", screen,
                    ", onReload disable"
                )
                // While the container is hidden, the reload is retried every 5000 ms. Removing
                // first leaves a single queued copy of the runner.
                container.removeCallbacks(reloadRunner.element as Runnable)
                container.postDelayed(reloadRunner.element as Runnable, 5000L)
            }
        }
    }
}
