/*
 * Wraps an AdLoadListener so that a successful load also schedules the widget ad to be reshown in
 * the container at a fixed interval. onAdLoaded forwards to the delegate, then builds one runnable
 * that calls onReload. Its posting is tied to the container's attach and detach and to the
 * context's lifecycle callbacks. onReload either shows the widget ad again through the
 * controller's manager, passing the same runnable ref to the new load callback, or reposts itself
 * after 5 seconds while the container is not shown. Failures are only forwarded.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.NativeAdsController.Companion.getManagerAdsFrom

internal class ReloadingAdListener(
    private val screenName: String,
    private val delegate: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val adListener: AdsListener,
    private val onShowAd: (BaseLoadedAdsDto<*>?) -> Unit
) : AdLoadListener {

    override fun onAdLoaded(isMediation3: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screenName, onAdLoaded")
        delegate?.onAdLoaded(isMediation3)
        // Auto reload only runs for reload intervals of at least 9.5 seconds
        if ((adsDetail.reloadTime ?: 0L) < 9500L) {
            return
        }

        // The runnable is kept in a ref so its own body can pass itself to onReload, and so every
        // cancel and repost uses the same instance.
        val reloadRunnable = Ref.ObjectRef<Runnable?>()
        // Each successful load gets a new timestamp holder, which onReload fills when it shows an
        // ad.
        val lastTimeStart = Ref.LongRef()
        reloadRunnable.element = Runnable {
            onReload(
                screen = screenName,
                viewContain = container,
                controller = controller,
                activity = context,
                trackingScreen = trackingScreen,
                adLayout = adLayout,
                adsDetail = adsDetail,
                listenerAds = adListener,
                onShowAd = onShowAd,
                reloadRunnable = reloadRunnable,
                lastTimeCallLoad = lastTimeStart
            )
        }

        // Detaching drops any pending reload, so nothing is reshown while the container is off
        // screen.
        container.doOnDetach {
            it.removeCallbacks(reloadRunnable.element)
            DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screenName, doOnDetach")
        }
        // doOnAttach runs at once if the container is already attached, otherwise on its next
        // attach. Removing first keeps at most one reload pending, which is then posted a full
        // interval later.
        container.doOnAttach {
            it.removeCallbacks(reloadRunnable.element)
            // Any exception from posting is swallowed, so scheduling can fail without breaking the
            // load callback.
            runCatching {
                it.postDelayed(
                    reloadRunnable.element,
                    adsDetail.reloadTime
                        ?: 9500L
                )
                DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screenName, doOnAttach")
            }
        }

        // The first lambda only cancels the pending reload. The second cancels it and then posts a
        // new one a full reloadTime later, so it is not scheduled twice.
        SdkExtensions.addLifecycleCallbacks(context,
            { container.removeCallbacks(reloadRunnable.element) },
            {
                container.removeCallbacks(reloadRunnable.element)
                runCatching {
                    container.postDelayed(
                        reloadRunnable.element,
                        adsDetail.reloadTime ?: 9500L
                    )
                }
            }
        )
    }

    override fun onAdFailedToLoad(isMediation3: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screenName, onAdFailedToLoad")

        delegate?.onAdFailedToLoad(isMediation3)
    }

    companion object {
        // Shows the widget ad again while the container is visible, otherwise retries after 5 seconds.
        internal fun onReload(
            screen: String,
            viewContain: ViewGroup,
            controller: NativeAdsController,
            activity: Context,
            trackingScreen: String,
            adLayout: IkmWidgetAdLayout,
            adsDetail: AdsDetail,
            listenerAds: AdsListener,
            onShowAd: (BaseLoadedAdsDto<*>?) -> Unit,
            reloadRunnable: Ref.ObjectRef<Runnable?>,
            lastTimeCallLoad: Ref.LongRef
        ) {
            DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screen, onReload")
            // isShown is true only when the view and all its ancestors are visible and it is
            // attached to a window.
            if (viewContain.isShown) {
                runCatching {
                    // The time of this reload is written into the ref shared with the scheduling
                    // code.
                    lastTimeCallLoad.element = System.currentTimeMillis()
                }

                // The same runnable ref and detail go to the new load callback. The returned
                // loaded-ad object, which may be null, is handed to onShowAd.
                val response = getManagerAdsFrom(controller).showAdsWithWidget(
                    activity = activity,
                    viewContain = viewContain,
                    screen = screen,
                    trackScreen = trackingScreen,
                    adLayout = adLayout,
                    adsDetail = adsDetail,
                    listenerAds = listenerAds,
                    adLoadCallback = BannerReloadListener2(
                        screen,
                        viewContain,
                        reloadRunnable,
                        adsDetail
                    )
                )
                onShowAd(response)
            } else {
                DebugLog.logDebug("NativeAdsController_ rLod showNativeGAMCustom s:$screen, onReload disable")
                // Removing before posting keeps at most one reload pending. A hidden container is
                // checked again every 5000 ms until it is shown or detached.
                viewContain.removeCallbacks(reloadRunnable.element)
                viewContain.postDelayed(
                    reloadRunnable.element,
                    5000L
                )
            }
        }

        internal fun noOp() {}
    }
}
