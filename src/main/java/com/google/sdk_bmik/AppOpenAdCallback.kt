/*
 * Handles the full-screen events of one app open ad. Each event is logged through
 * TrackingEventLogger with the screen, tracking screen, ad id and script name. The caller shares
 * shownRef, which is set true on impression, show, dismiss and show failure but not on click.
 * Through it the caller can tell that the ad reached the screen or finished. The manager's showing
 * flag goes true on show and false on dismiss or show failure. Listeners are called in a fixed
 * order: the manager's listener first, then the per-show listener.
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

// Callback cho app open
class AppOpenAdCallback(
    private val shownRef: Ref.BooleanRef,
    private val screenName: String,
    private val trackingScreen: String,
    private val loadedItem: OpenAdsLoadedItem<*>,
    private val scriptName: AdsScriptName,
    private val showListener: AdsShowCallback?,
    private val manager: AppOpenAdsManager
) : FullScreenContentCallback() {

    /**
     * A click is only tracked; it leaves shownRef, the showing flag and the listeners untouched.
     */
    override fun onAdClicked() {
        super.onAdClicked()
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.CLICKED,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            loadedItem.adsId,
            scriptName.value
        )
    }

    override fun onAdDismissedFullScreenContent() {
        // Marked before tracking and listener calls, so the caller sees it set even if a listener
        // throws.
        shownRef.element = true
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.CLOSE,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            loadedItem.adsId,
            scriptName.value
        )

        // Logs whether a per-show listener was given, which shows whether the second dismiss call
        // below will fire.
        DebugLog.logFlag("AppOpenADMANAGER onAdDismissedFullScreenContent,showAdsListener", showListener == null)
        // The showing state is cleared before listeners run, so they already see it cleared.
        manager.setAdsShowing(false)
        manager.getAdsListener()?.onAdsDismiss()
        showListener?.onAdsDismiss()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        shownRef.element = true
        // A failed show also clears the showing state, as a dismiss does.
        manager.setAdsShowing(false)
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.SHOW_FAIL,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            loadedItem.adsId,
            scriptName.value
        )
        DebugLog.logDebug("AppOpenADMANAGER onAdFailedToShowFullScreenContent $adError")

        // Both listeners get the same SHOWING_FAIL code, the manager's listener first.
        manager.getAdsListener()?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
        showListener?.onAdsShowFail(SDKErrorCode.SHOWING_FAIL.code)
    }

    override fun onAdImpression() {
        // An impression counts as shown too, even if no show callback arrives.
        shownRef.element = true
        super.onAdImpression()
        TrackingEventLogger.trackAdsAction(
            ActionAdsName.OPEN,
            StatusAdsResult.IMPRESSION,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            loadedItem.adsId,
            scriptName.value
        )
    }

    override fun onAdShowedFullScreenContent() {
        shownRef.element = true
        DebugLog.logDebug("AppOpenADMANAGER onAdShowedFullScreenContent")
        // The flag is set before any listener runs, so listeners reacting to the show already see
        // it as showing.
        manager.setAdsShowing(true)
        manager.adsListener?.onAdsShowed(loadedItem.priority)
        showListener?.onAdsShowed(loadedItem.priority)
        // Unlike the other events, SHOWED goes through trackAdsDetail with the application
        // instance and an empty field. It also carries two extras: the elapsed time keyed by this
        // ad id, and where the loaded item came from.
        TrackingEventLogger.trackAdsDetail(
            SdkApplication.instance,
            ActionAdsName.OPEN,
            StatusAdsResult.SHOWED,
            screenName,
            ActionWithAds.SHOW_ADS,
            trackingScreen,
            "",
            scriptName.value,
            "time" to IkmSdkUtils.getElapsedTime(loadedItem.adsId).toString(),
            "ads_from" to loadedItem.adsFrom
        )
    }
}
