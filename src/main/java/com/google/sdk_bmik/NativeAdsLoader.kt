/*
 * Acts as an AdLoadListener that forwards load results. When a load succeeds and reloadTime is at
 * least 9500 ms, it sets up periodic reloading of a native ad in the container. One Runnable held
 * in a Ref is shared by the attach and detach hooks, the lifecycle callbacks and reloadNativeAds,
 * so each of them cancels or reposts the same task. reloadNativeAds shows the MAX native ad only
 * while the container is shown and at least 9500 ms have passed since the last show; otherwise it
 * reposts the task.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

// On load, attaches reload/lifecycle hooks and forwards load/failure callbacks.
class NativeAdsLoader(
    private val screenName: String,
    private val listener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    private val viewContainer: ViewGroup,
    private val context: Context,
    private val controller: NativeAdsController,
    private val trackingScreen: String,
    private val layoutType: AdsLayoutType,
    private val listenerAds: AdsListener,
    private val onShowAd: (Any?) -> Unit,
) : AdLoadListener {

    companion object {
        fun doNothing() = Unit

        // Re-shows for reloads while the view is shown and outside cooldown window.
        @Suppress("LongParameterList")
        fun reloadNativeAds(
            screenName: String,
            controller: NativeAdsController,
            container: ViewGroup,
            lastTimeCall: Ref.LongRef,
            reloadRunner: Ref.ObjectRef<Runnable?>,
            context: Context,
            trackingScreen: String,
            isLoadSuccess: Boolean,
            layoutType: AdsLayoutType,
            adsDetail: AdsDetail,
            listenerAds: AdsListener,
            onShowAd: (Any?) -> Unit,
        ) {
            DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, onReload," +
                "c=${controller.loadCount}")
            if (container.isShown) {
                val timeWait: Long = 9500
                // lastTimeCall starts at 0, so the first run always passes the cooldown check.
                val tDiff = System.currentTimeMillis() - lastTimeCall.element
                // Example: a run 3000 ms after the last show has tDiff 3000 < 9500, so it is
                // posted again for a full 9500 ms rather than for the remaining 6500 ms.
                if (tDiff < timeWait) {
                    container.postDelayed(reloadRunner.element, timeWait)
                    DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, " +
                        "doOnAttach block call so fast")
                    return
                }
                runCatching {
                    // The time is stamped before the show, so the cooldown starts even if the show
                    // does not succeed.
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // ReloadNativeAdCallback receives the same container and runner Ref, and the
                // object returned by the show is handed to onShowAd.
                val native = controller.getMaxAds().showNativeAds(context, container, screenName, trackingScreen,
                    layoutType, adsDetail, listenerAds, ReloadNativeAdCallback(screenName, container,
                    reloadRunner, adsDetail))
                onShowAd.invoke(native)
            } else {
                DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, onReload disable")
                // While the container is hidden, the task retries every 5000 ms. Removing it
                // before reposting keeps only one retry pending.
                container.removeCallbacks(reloadRunner.element)
                container.postDelayed(reloadRunner.element, 5000)
            }
        }
    }

    override fun onAdFailedToLoad(isFirstTimeLoad: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, onAdFailedToLoad")
        listener?.onAdFailedToLoad(isFirstTimeLoad)
    }

    override fun onAdLoaded(isFirstTimeLoad: Boolean) {
        DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, onAdLoaded")
        listener?.onAdLoaded(isFirstTimeLoad)
        // A missing reloadTime counts as 0, which leaves reloading off. For example, 5000 leaves
        // it off and 10000 turns it on.
        val timeCallReload = adsDetail.reloadTime ?: 0L
        if (timeCallReload >= 9500L) {
            // Each successful load gets fresh Refs. The Runnable reads its own Ref so
            // reloadNativeAds can repost it, and lastTimeCall starts at 0.
            val runner = Ref.ObjectRef<Runnable?>()
            val lastTimeCall = Ref.LongRef()
            runner.element = Runnable {
                reloadNativeAds(
                    screenName,
                    controller,
                    viewContainer,
                    lastTimeCall,
                    runner,
                    context,
                    trackingScreen,
                    isFirstTimeLoad,
                    layoutType,
                    adsDetail,
                    listenerAds,
                    onShowAd,
                )
            }
            // doOnDetach and doOnAttach are one-shot, and each runs at once if the view is already
            // in that state. Registering detach first means an unattached container only waits for
            // attach. Detaching cancels the pending reload.
            viewContainer.doOnDetach {
                viewContainer.removeCallbacks(runner.element)
                DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, doOnDetach")
            }
            // If the container is already attached, this runs immediately, so the first reload is
            // posted reloadTime after the load.
            viewContainer.doOnAttach {
                viewContainer.removeCallbacks(runner.element)
                runCatching {
                    viewContainer.postDelayed(runner.element, adsDetail.reloadTime ?: 9500L)
                    DebugLog.logDebug("NativeAdsController_ rLod showNativeMAX s:$screenName, doOnAttach")
                }
            }
            // The lifecycle callbacks are given the same container and runner Ref, so they act on
            // the same pending task as the view hooks.
            SdkExtensions.addLifecycleCallbacks(
                context, DetachRemoveAction(viewContainer, runner),
                ReloadScheduler(viewContainer, runner, adsDetail)
            )
        }
    }
}
