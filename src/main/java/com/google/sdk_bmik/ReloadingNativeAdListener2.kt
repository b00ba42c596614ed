/*
 * Forwards a custom native Ad Manager load result to the delegate. After a successful load whose
 * reloadTime is at least 9500, it also sets up a periodic reload of the native ad in the
 * container. The reload runnable lives in a shared Ref, so the attach and detach hooks, the
 * activity lifecycle callbacks and reloadNativeGam can all cancel and repost the same instance.
 * Each reload calls showNativeAds with a ReloadingAdLoadListener that is given that same runnable
 * holder.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

import kotlin.jvm.internal.Ref

class ReloadingNativeAdListener2(
    private val screen: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val viewContain: ViewGroup,
    private val activity: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsListener,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(isFan: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, onReload")
        delegate?.onAdFailedToLoad(isFan)
    }

    override fun onAdLoaded(isFan: Boolean) {
        DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, onReload")
        delegate?.onAdLoaded(isFan)
        // A null reloadTime, or one below 9500 such as 5000, sets up no reload at all.
        val reload = adsDetail.reloadTime ?: 0L
        if (reload >= 9500) {
            // The Ref is created empty and filled afterwards because the runnable's body must pass
            // this same Ref on to reloadNativeGam, which cancels and reposts it.
            val reloadRunner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            reloadRunner.element = Runnable {
                reloadNativeGam(
                    screen, viewContain, controller, activity, trackingScreen, isFan,
                    layoutType, adsDetail, listenerAds, onShowAd, reloadRunner, lastTimeCall
                )
            }
            // Detaching cancels the pending reload. Attaching cancels it and posts it again, so a
            // view that is reattached repeatedly still has only one pending reload.
            viewContain.doOnDetach {
                it.removeCallbacks(reloadRunner.element)
                DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnDetach")
            }
            viewContain.doOnAttach {
                it.removeCallbacks(reloadRunner.element)
                runCatching {
                    it.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
                    DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, doOnAttach")
                }
            }
            // The two lambdas mirror detach and attach. The first only cancels the pending reload,
            // and the second cancels it and posts it again.
            SdkExtensions.addLifecycleCallbacks(activity, {
                viewContain.removeCallbacks(reloadRunner.element)
            }, {
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, adsDetail.reloadTime ?: 9500L)
            })
        }
    }

    companion object {
        @JvmStatic
        fun reloadNativeGam(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdsController,
            activity: Context,
            trackingScreen: String,
            isIgnore: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsListener,
            onShowAd: (Any?) -> Unit,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            lastTimeCall: Ref.LongRef
        ) {
            DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, onReload")

            // Only a shown container loads a new ad; isShown requires the view and its ancestors
            // to be visible and attached. Otherwise the check is retried after 5000 until the view
            // shows again.
            if (viewContain.isShown) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }

                // The value returned by showNativeAds goes to onShowAd. This path does not repost
                // the runnable itself; the ReloadingAdLoadListener receives the holder instead.
                onShowAd.invoke(
                    controller.getManagerAds().showNativeAds(
                        activity, viewContain, screen,
                        trackingScreen, layoutType, adsDetail, listenerAds,
                        ReloadingAdLoadListener(screen, viewContain, reloadRunner, adsDetail)
                    )
                )
            } else {
                DebugLog.log("NativeAdsController_ rLod showCustomNativeGAM s:$screen, onReload disable")
                viewContain.removeCallbacks(reloadRunner.element)
                viewContain.postDelayed(reloadRunner.element, 5000)
            }
        }

        @JvmStatic
        fun doNothing() {}
    }
}
