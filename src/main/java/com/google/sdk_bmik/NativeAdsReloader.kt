/*
 * Wraps a native-ad load listener to add periodic reloading. After the first load result is
 * forwarded, it builds a self-referencing Runnable that re-shows a native ad into the same
 * container every reloadTime milliseconds. The runnable is posted on the container. It is
 * cancelled or re-posted as the container detaches or attaches and as the lifecycle callbacks
 * fire. Each run calls reloadNativeAd, which shows a new ad only while the container is on screen
 * and otherwise tries again five seconds later.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

class NativeAdsReloader(
    private val screenName: String,
    private val callback: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val adsController: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listener: AdsListener,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {
    /**
     * When reloadTime is null (treated as 0) or below 9500, this only forwards the result and sets
     * up no reload.
     */
    override fun onAdLoaded(isOffline: Boolean) {
        DebugLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screenName, onReload")
        callback?.onAdLoaded(isOffline)
        // Periodic reload is only scheduled for a reload time of at least 9.5 seconds
        if ((adsDetail.reloadTime ?: 0L) >= 9500L) {
            // The Runnable is held in a reference so it can pass itself to reloadNativeAd, and so
            // every removeCallbacks call targets the same instance.
            val reloadRunner = Ref.ObjectRef<Runnable>()
            val lastTimeCall = Ref.LongRef()

            reloadRunner.element = Runnable {
                reloadNativeAd(
                    screenName,
                    container,
                    adsController,
                    context,
                    trackingScreen,
                    isOffline,
                    layoutType,
                    adsDetail,
                    listener,
                    onShowAd,
                    reloadRunner,
                    lastTimeCall,
                )
            }
            container.doOnDetach {
                it.removeCallbacks(reloadRunner.element)
                DebugLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screenName, doOnDetach")
            }
            // Any pending run is removed before posting, so repeated attaches leave a single
            // scheduled reload. For example, a reloadTime of 10000 schedules the next run 10
            // seconds after attach.
            container.doOnAttach {
                it.removeCallbacks(reloadRunner.element)
                runCatching {
                    it.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    DebugLog.d("NativeAdsController_ rLod showNativeAdmobCustom s:$screenName, doOnAttach")
                }
            }
            // The first action cancels any pending run and runs the reload at once. The second
            // cancels and waits a full reloadTime before running it.
            SdkExtensions.addLifecycleCallbacks(context, {
                container.removeCallbacks(reloadRunner.element)
                container.post(reloadRunner.element)
            }, {
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
            })
        }
    }

    override fun onAdFailedToLoad(isOffline: Boolean) {
        DebugLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screenName, onReload")
        callback?.onAdFailedToLoad(isOffline)
    }

    companion object {
        fun doNothing() {

        }

        fun reloadNativeAd(
            screenName: String,
            container: ViewGroup,
            adsController: NativeAdsController,
            context: Context,
            trackingScreen: String,
            isOffline: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listener: AdsListener,
            onResult: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable>,
            lastTimeCall: Ref.LongRef,
        ) {
            DebugLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screenName, onReload")
            // isShown is false unless the container and all its ancestors are visible and
            // attached, so hidden ads are not refreshed.
            if (container.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // ReloadAdListener receives the same runner, which ties the next cycle to this
                // one. Whatever showNativeAds returns is passed to onResult.
                onResult.invoke(adsController.admobAds.showNativeAds(
                    context,
                    container,
                    screenName,
                    trackingScreen,
                    layoutType,
                    adsDetail,
                    listener,
                    ReloadAdListener(
                        screenName,
                        container,
                        reloadRunner,
                        adsDetail
                    )
                ))
            } else {
                // Container not visible: try again later
                DebugLog.d("NativeAdsController_ rLod showCustomNativeAdMob s:$screenName, onReload disable")
                // Removing first keeps only one run pending, so checking every 5000 ms does not
                // stack up duplicates.
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5000)
            }
        }
    }
}
