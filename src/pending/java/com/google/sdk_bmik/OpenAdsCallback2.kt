package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.OpenAdsLoadedItem
import com.meltato.android.sdk.model.dto.SDKErrorCode
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import tracking.AdsTracker
import listeners.AdsShowCallback
import kotlin.jvm.internal.Ref

/**
 * Tracks each full-screen phase of an app-open ad and keeps the manager's showing state and both
 * listeners in step.
 */
class OpenAdsCallback2(
        private val adsShown: Ref.BooleanRef,
        private val screenName: String,
        private val trackingScreen: String,
        private val adsItem: OpenAdsLoadedItem,
        private val scriptName: AdsScriptName,
        private val listener: AdsShowCallback?,
        private val openAdsManager: OpenAdsManager,
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        super.onAdClicked()
        AdsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.CLICKED,
            screenName = screenName,
            adScript = ActionWithAds.SHOW_ADS,
            trackingScreen = trackingScreen,
            adsId = adsItem.adsId,
            scriptName = scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Every callback except a click sets adsShown, so the shared ref records that the show got
        // some response.
        adsShown.element = true
        AdsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.CLOSE,
            screenName = screenName,
            adScript = ActionWithAds.SHOW_ADS,
            trackingScreen = trackingScreen,
            adsId = adsItem.adsId,
            scriptName = scriptName.value
        )
        NativeAdsLogger.logDebug("AppOpenAdmob onAdDismissedFullScreenContent," +
            "showAdsListener${listener == null}")
        // Showing state is cleared before the listeners run, so a listener that starts another ad
        // sees it already cleared.
        openAdsManager.updateShowingState(false)
        // The manager-level listener is notified before the per-call one. Either may be null.
        openAdsManager.getShowAdsListener()?.onAdsDismiss()
        listener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        adsShown.element = true
        // A failed show still sets adsShown and clears the showing state. Both listeners get
        // SHOWING_FAIL whatever the AdError is.
        openAdsManager.updateShowingState(false)
        AdsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.SHOW_FAIL,
            screenName = screenName,
            adScript = ActionWithAds.SHOW_ADS,
            trackingScreen = trackingScreen,
            adsId = adsItem.adsId,
            scriptName = scriptName.value
        )
        NativeAdsLogger.logDebug("AppOpenAdmob onAdFailedToShowFullScreenContent $adError")
        openAdsManager.getShowAdsListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        listener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        adsShown.element = true
        super.onAdImpression()
        AdsTracker.trackAdsEvent(
            adsName = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.IMPRESSION,
            screenName = screenName,
            adScript = ActionWithAds.SHOW_ADS,
            trackingScreen = trackingScreen,
            adsId = adsItem.adsId,
            scriptName = scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        adsShown.element = true
        NativeAdsLogger.logDebug("AppOpenAdmob onAdShowedFullScreenContent")
        // Showing state is set before the listeners get the loaded item's priority and before
        // tracking.
        openAdsManager.updateShowingState(true)
        openAdsManager.adsShowListener?.onAdsShowed(adsItem.priority)
        listener?.onAdsShowed(adsItem.priority)
        // Only the SHOWED event carries extra info: the ad source under ads_from.
        AdsTracker.trackAdsEventWithExtra(
            adsName = ActionAdsName.OPEN,
            adsStatus = StatusAdsResult.SHOWED,
            screenName = screenName,
            adScript = ActionWithAds.SHOW_ADS,
            trackingScreen = trackingScreen,
            adsId = adsItem.adsId,
            scriptName = scriptName.value,
            extraInfo = "ads_from" to adsItem.adsFrom
        )
    }
}
