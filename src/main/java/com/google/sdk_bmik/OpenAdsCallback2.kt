/*
 * Receives full-screen events for an app-open ad and turns each into tracking, manager state and
 * listener calls. Every event except a click sets the shared adsShown flag. A shown ad sets the
 * manager's showing state to true; a dismiss or a show failure sets it back to false. Each of
 * these events notifies the manager's own listener first and then the caller's listener.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import listener.AdsShowCallback
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class OpenAdsCallback2(
        private val adsShown: Ref.BooleanRef,
        private val screenName: String,
        private val trackingScreen: String,
        private val adsItem: OpenAdsLoadedItem<*>,
        private val scriptName: AdsScriptName,
        private val listener: AdsShowCallback?,
        private val openAdsManager: AppOpenAdManager,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        // Clicks are only tracked; they neither set adsShown nor notify any listener.
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            adsItem.adsId,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        adsShown.element = true
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            adsItem.adsId,
            scriptName.value
        )
        DebugLog.logDebug("AppOpenAdmob onAdDismissedFullScreenContent," +
            "showAdsListener${listener == null}")
        // The showing state is cleared before the listeners run, so they see the manager as not
        // showing.
        openAdsManager.setAdsShowing(false)
        openAdsManager.getAdsListener()?.onAdsDismiss()
        listener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adsShown.element = true
        // A show failure also clears the showing state, before tracking, so the manager does not
        // stay marked as showing.
        openAdsManager.setAdsShowing(false)
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            adsItem.adsId,
            scriptName.value
        )
        DebugLog.logDebug("AppOpenAdmob onAdFailedToShowFullScreenContent $adError")
        // Both listeners receive the SDK's SHOWING_FAIL code; the AdMob error itself is only
        // logged.
        openAdsManager.getAdsListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        listener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        adsShown.element = true
        super.onAdImpression()
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            adsItem.adsId,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        adsShown.element = true
        DebugLog.logDebug("AppOpenAdmob onAdShowedFullScreenContent")
        openAdsManager.setAdsShowing(true)
        // The showing state is set before the listeners are told, and each listener receives
        // adsItem.priority.
        openAdsManager.adsListener?.onAdsShowed(adsItem.priority)
        listener?.onAdsShowed(adsItem.priority)
        // Unlike the other events, this one uses trackAdsDetail and adds the elapsed time for
        // adsItem.adsId and adsItem.adsFrom as key-value pairs.
        TrackingEventLogger.trackAdsDetail(
            SdkApplication.instance,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            "",
            scriptName.value,
            "time" to IkmSdkUtils.getElapsedTime(adsItem.adsId).toString(),
            "ads_from" to adsItem.adsFrom
        )
    }
}
