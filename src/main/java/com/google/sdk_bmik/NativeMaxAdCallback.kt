/*
 * Wraps a native MAX ad load listener so that, after a successful load, the ad in the container is
 * reloaded on a timer. Load results go first to the optional delegate. Then, if the detail's
 * reloadTime is at least 9500 ms, a Runnable stored in a shared ObjectRef calls onReload, which
 * shows a fresh ad through the owner's MAX controller and passes the result to onShowAd. The same
 * runner reference is handed to attach listeners, lifecycle callbacks and the reloading listener,
 * so each works on the one pending reload of the container.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

class NativeMaxAdCallback(
    private val screenName: String,
    private val delegate: AdLoadListener?,
    private val detail: AdsDetail,
    private val container: ViewGroup,
    private val context: Context,
    private val owner: NativeAdsController,
    private val trackingScreen: String,
    private val adLayout: IkmWidgetAdLayout,
    private val listener: AdClickListener,
    private val onShowAd: (Any?) -> Unit
) : AdLoadListener {
    override fun onAdFailedToLoad(success: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAXCustom s:", screenName, ", onAdFailedToLoad")
        delegate?.onAdFailedToLoad(success)
    }

    override fun onAdLoaded(success: Boolean) {
        DebugLog.logConcat("NativeAdsController_ rLod showNativeMAXCustom s:", screenName, ", onAdLoaded")
        delegate?.onAdLoaded(success)
        // A null reloadTime counts as 0, so no reload is set up; for example 9500 or 12000
        // qualifies, while 9000 does not.
        if ((detail.reloadTime ?: 0L) >= 9500L) {
            val reloadRunner = kotlin.jvm.internal.Ref.ObjectRef<Runnable>()
            val lastTimeCall = kotlin.jvm.internal.Ref.LongRef()
            val runable = Runnable {
                onReload(screenName, container, owner, context, trackingScreen, adLayout, detail, listener, onShowAd, reloadRunner, lastTimeCall)
            }
            // The runner sits in a holder rather than being captured directly, so the listeners
            // built below and onReload itself post and remove the same Runnable instance.
            reloadRunner.element = runable
            if (!ViewCompat.isAttachedToWindow(container)) {
                container.removeCallbacks(reloadRunner.element as Runnable)
                DebugLog.logDebug("NativeAdsController_ rLod showNativeMAXCustom s:" + screenName + ", doOnDetach")
            } else {
                container.addOnAttachStateChangeListener(NativeMaxDetachListener(container, container, reloadRunner, screenName))
            }
            val container2 = container
            val screenDetail = detail
            val screen = screenName
            val attach = ViewCompat.isAttachedToWindow(container2)
            // Calling removeCallbacks before postDelayed keeps at most one pending run of this
            // runner queued on the container.
            if (attach) {
                container2.removeCallbacks(reloadRunner.element as Runnable)
                runCatching {
                    container2.postDelayed(reloadRunner.element as Runnable, (screenDetail.reloadTime ?: 9500L))
                    DebugLog.logDebug("NativeAdsController_ rLod showNativeMAXCustom s:" + screen + ", doOnAttach")
                }
            } else {
                container2.addOnAttachStateChangeListener(AttachReloadListener3(container2, container2, reloadRunner, screenDetail, screen))
            }
            // The lifecycle callbacks get the same container and runner, so activity events act on
            // this same reload.
            SdkExtensions.addLifecycleCallbacks(context, CancelNativeReloadAction(container, reloadRunner), ReloadScheduleCallback(container, reloadRunner, detail))
        }
    }

    companion object {
        @JvmStatic
        fun onReload(screenName: String, container: ViewGroup, owner: NativeAdsController, context: Context, trackingScreen: String, adLayout: IkmWidgetAdLayout, adsDetail: AdsDetail, listener: AdClickListener, onShowAd: (Any?) -> Unit, reloadRunner: kotlin.jvm.internal.Ref.ObjectRef<Runnable>, lastTimeCall: kotlin.jvm.internal.Ref.LongRef) {
            DebugLog.logDebug("NativeAdsController_ rLod showNativeMAXCustom s:" + screenName + ", onReload")
            if (container.isShown()) {
                runCatching {
                    lastTimeCall.element = System.currentTimeMillis()
                }
                // The result of showNativeMaxCustom goes to onShowAd, and ReloadingNativeAdListener
                // receives the same runner.
                onShowAd.invoke(NativeAdsController.maxAdsFrom(owner).showNativeMaxCustom(context, container, screenName, trackingScreen, adLayout, adsDetail, listener, ReloadingNativeAdListener(screenName, container, reloadRunner, adsDetail)))
            } else {
                DebugLog.logConcat("NativeAdsController_ rLod showNativeMAXCustom s:", screenName, ", onReload disable")
                // While the container is hidden no ad is shown; the same check is re-posted every
                // 5000 ms until the container is shown.
                container.removeCallbacks(reloadRunner.element as Runnable)
                container.postDelayed(reloadRunner.element as Runnable, 5000L)
            }
        }

        @JvmStatic
        fun doNothing() {}
    }
}
