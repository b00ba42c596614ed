/*
 * Chooses and prepares a native ad for the "ik_native_ct_op" screen from an AdsDetail. The detail
 * is stored in the shared detailRef only when its ad unit id for its own network is non-blank. The
 * network of the stored detail then picks the source: Ad Manager, MAX, or AdMob for anything else.
 * If that source already holds a loaded ad, the listener is told at once. Otherwise a preload
 * starts with a callback that forwards to the listener.
 */
package com.google.sdk_bmik

import android.content.Context
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.widgets.IkmNativeAdView
import core.CoreController
import callbacks.AdsLoadedCallback
import kotlin.jvm.internal.Ref

class NativeAdLoadAction2(
    private val detailRef: Ref.ObjectRef<AdsDetail?>,
    private val controller: NativeAdsController,
    private val context: Context
) : (Any?) -> Unit {
    /**
     * The same value serves as screen and tracking screen in every preload call below.
     */
    private val screen = "ik_native_ct_op"
    private val trackingScreen = "ik_native_ct_op"
    private val listener: AdsLoadedCallback? = null

    override fun invoke(obj: Any?) {
        // A null result, or one with a blank unit id, keeps the detail from an earlier call. For
        // example, a MAX detail stored before stays in use if the new detail's unit id is blank.
        val result = obj as AdsDetail?
        if (result != null) {
            if (!result.adUnitId(result.adsNetwork).isBlank()) {
                detailRef.element = result
            }
        }
        // From here on, detailRef must hold a detail; the non-null assertions below throw if
        // neither this call nor an earlier one stored one.
        val det = detailRef.element
        if (det?.adsNetwork == AdsName.AD_MANAGER.value) {

            // wrap an object with native (ad manager)
            val nativeAdObj = controller.getManagerAds().pickBestLoadedAd()
            // The view only wraps the picked ad so its adObject can be tested; it is not shown
            // here.
            val viewRef: IkmNativeAdView? = nativeAdObj?.let { IkmNativeAdView(it, AdsName.AD_MANAGER) }
            if (viewRef?.adObject == null) {
                // cache fail -> preload
                controller.preloadNativeManagerBanner(context, screen, trackingScreen, detailRef.element!!, AdsLoadForwarder(listener))

            } else {
                // cache ok -> forward to listener
                listener?.onAdsLoaded()
            }
        } else if (detailRef.element!!.adsNetwork == AdsName.AD_MAX.value) {
            // Only the first loaded MAX ad is checked, not a best pick as in the Ad Manager
            // branch.
            val adsLoadedMaxItem = controller.getMaxAds().getFirstLoadedAd()
            val viewRef: IkmNativeAdView?
            viewRef = if (adsLoadedMaxItem != null) {
                IkmNativeAdView(adsLoadedMaxItem, AdsName.AD_MAX)
            } else {
                null
            }
            if (viewRef?.adObject == null) {
                // cache fail -> preload
                val detail = detailRef.element!!
                val loadCallback = ForwardingAdsCallback(listener)
                // The tracker tags this load as a native action on MAX with the normal custom
                // native script.
                val trackingInfo = AdsActionTracker(
                    trackingScreen,
                    ActionAdsName.NATIVE,
                    AdsName.AD_MAX.value,
                    AdsScriptName.NATIVE_CUSTOM_AD_MAX_NORMAL
                )
                val loadTracker = trackingInfo
                DebugLog.logDebug("NativeAdsController_ preloadAd start")
                val maxAds = controller.getMaxAds()
                // prefer the current activity over the given context
                val activity = CoreController.getInstance().currentContext() ?: context
                val maxListener = NativeAdLoadListener(loadCallback)
                // Once bids are loaded, the ad loads at once; otherwise bids are fetched first and
                // BannerFloorLoader2 continues the load.
                if (maxAds.isBannerBidEnabled) {
                    maxAds.preloadNativeAd(activity, screen, detail, loadTracker, maxListener)
                } else {
                    // The flag is set before bids are requested, so a later call takes the direct
                    // preload path instead of fetching bids again.
                    maxAds.setBannerBidEnabled(true)
                    CoreController.getInstance().getBannerBidAds(
                        BannerFloorLoader2(maxAds, activity, screen, detail, loadTracker, maxListener)
                    )
                }

            } else {
                // cache ok -> forward to listener
                listener?.onAdsLoaded()
            }
        } else {
            // This branch covers every network value other than Ad Manager and MAX, including an
            // unknown one.
            val adsLoadedMaxItem = controller.getAdMob().hasLoadedAd()
            val pair = if (adsLoadedMaxItem != null) {
                IkmNativeAdView(adsLoadedMaxItem, AdsName.AD_MOB)
            } else {
                null
            }
            if (pair?.adObject == null) {
                // cache fail -> preload
                controller.preloadNativeBanner(context, screen, trackingScreen, detailRef.element!!, ForwardingAdsListener3(listener))

            } else {
                // cache ok -> forward to listener
                listener?.onAdsLoaded()
            }
        }
    }
}
