/*
 * Loads and shows the native ad configured for a placement. It picks the enabled native ad detail
 * and hands it, with the container and listener, to NativeAdsController. Every path that shows
 * nothing ends in listener.onAdsLoadFail.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.utils.IkmSdkUtils
import core.CoreController

internal suspend fun CoreController.loadNativeAdsCoroutine(placement: String, adTag: String, container: ViewGroup?, activity: Activity, listener: HideContainerAdsListener, layoutType: AdsLayoutType, autoShow: Boolean) {
            try {
                // Missing ad data, no config for the placement, or no enabled native detail all
                // give null here and lead to the failure branch.
                val adsDetail = getAdData()?.loadScreenAds(placement)?.adsDetails?.firstOrNull {
                    it.adsType == AdsType.NATIVE_AD.value && it.enableAds
                }
                if (IkmSdkUtils.canShowAds() && adsDetail != null) {
                    // The pre-show event is logged before the container check, so it is recorded
                    // even when a null container then ends in failure.
                    TrackingEventLogger.trackAdsAction(ActionAdsName.NATIVE, StatusAdsResult.PRE_SHOW, adTag, ActionWithAds.SHOW_ADS, null)
                    if (container != null) {
                        NativeAdsController.getInstance().showNativeAds(activity, container, placement, adsDetail, adTag, listener, layoutType, autoShow, false, EmptyLoadedAdsHandler)
                    } else {
                        DebugLog.logDebug("CoreController_ loadNativeAds, no ad to show 1")
                        listener.onAdsLoadFail()
                    }
                } else {
                    DebugLog.logDebug("CoreController_ loadNativeAds, no ad to show 2")
                    listener.onAdsLoadFail()
                }
            } catch (e: Exception) {
                DebugLog.logDebug(e.message.toString())
                listener.onAdsLoadFail()
            }
}
