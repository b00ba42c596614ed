/*
 * Forwards load results to an optional AdLoadListener and, when a loaded ad has a reloadTime of at
 * least 9500 ms, reloads the native ad in the container on a timer. One Runnable calls
 * reloadAndShowAd. Container attach and detach, and the two lifecycle callbacks registered through
 * SdkExtensions, cancel that Runnable, and the attach and second lifecycle callbacks repost it
 * after reloadTime. reloadAndShowAd shows a new ad through the controller's admobAds only while
 * the container is shown, and otherwise tries again after 5000 ms.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmNativeAdView
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref

class NativeAdReloadListener2(
    private val listener: AdLoadListener?,
    private val adDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val trackingScreen: String,
    private val adsManager: NativeAdsController,
    private val screen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adsListener: AdsListener,
    private val adView: IkmNativeAdView,
    private val onShowAd: (Any?) -> Unit
): AdLoadListener {

    override fun onAdFailedToLoad(isDummy: Boolean) {
        listener?.onAdFailedToLoad(isDummy)
    }

    override fun onAdLoaded(isDummy: Boolean) {
        listener?.onAdLoaded(isDummy)
        var lastTimeCall = 0L
        // A null reloadTime counts as 0, so no reload is set up: a value of 9000 skips it and 9500
        // enables it.
        if ((adDetail.reloadTime ?: 0L) >= 9500L) {
            // lateinit lets the Runnable refer to itself, so reloadAndShowAd can reschedule the
            // same instance.
            lateinit var reloadRunner: Runnable
            reloadRunner = Runnable {
                Companion.reloadAndShowAd(trackingScreen,container,adsManager,context,screen,adDetail,adLayout,adsListener,adView,onShowAd,reloadRunner){
                    lastTimeCall = it
                }
            }

            container.doOnDetach {
                it.removeCallbacks(reloadRunner)
                DebugLog.logDebug("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, doOnDetach")
            }

            // Removing before posting stops duplicate delayed runs from stacking up if attach
            // fires more than once.
            container.doOnAttach {
                it.removeCallbacks(reloadRunner)
                runCatching {
                    it.postDelayed(reloadRunner,  adDetail.reloadTime ?: 9500L)
                    DebugLog.logDebug("NativeAdsController_ rLod showNativeAdmobCustom s:$screen, doOnAttach")
                }
            }

            // The first lambda stops the pending reload, and the second cancels it and reposts it
            // with a full reloadTime delay.
            SdkExtensions.addLifecycleCallbacks(
                context, {
                    container.removeCallbacks(reloadRunner)
                },
                {
                    container.removeCallbacks(reloadRunner)
                    container.postDelayed(reloadRunner, adDetail.reloadTime ?: 9500L)
                }
            )
        }
    }

    companion object {
        fun reloadAndShowAd(
            trackingScreen: String,
            viewContain: ViewGroup,
            manager: NativeAdsController,
            activity: Context,
            screen: String,
            adsDetail: AdsDetail,
            adLayout: IkmWidgetAdLayout,
            listenerAds: AdsListener,
            adView: IkmNativeAdView,
            onShowAd : (Any?) -> Unit,
            reloadRunner: Runnable,
            onTimeCall : (Long) -> Unit,
        ) {
            DebugLog.logDebug("NativeAdsController_ rLod showNativeAdView s:$trackingScreen, onReload")
            // isShown is false when the container or one of its ancestors is not visible or is
            // detached, so hidden ads are not refreshed.
            if (viewContain.isShown) {
                runCatching {
                    onTimeCall.invoke(System.currentTimeMillis())
                }
                onShowAd.invoke(
                    manager.admobAds.showAdsWithAdView(
                        activity = activity,
                        viewGroup = viewContain,
                        screen = screen,
                        adsDetail = adsDetail,
                        layout = adLayout,
                        adsListener = listenerAds,
                        mAdsListener = NativeAdReloadListener(trackingScreen, viewContain, Ref.ObjectRef<Runnable>().apply { element = reloadRunner }, adsDetail),
                        adView = adView,
                        isAutoReload = true
                    ))
            } else {
                DebugLog.logConcat("NativeAdsController_ rLod showNativeAdView s:", trackingScreen, ", onReload disable")
                viewContain.removeCallbacks(reloadRunner)
                // While the container stays hidden, this checks again every 5000 ms, whatever the
                // reloadTime.
                viewContain.postDelayed(reloadRunner, 5000L)
            }
        }
    }
}
