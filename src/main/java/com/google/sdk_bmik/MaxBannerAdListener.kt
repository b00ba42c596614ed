/*
 * Handles AppLovin MAX banner view events for one load. On load, it runs the deferred action in
 * the shared runnableHolder. A load failure marks the dto unloaded, notifies the load listener,
 * destroys the view and tracks a LOAD_FAIL event with the error details. A display failure also
 * notifies the listener and destroys the view. When the banner is hidden, the click listener is
 * closed and the view is destroyed. Clicks go to the click listener.
 */
package com.google.sdk_bmik

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref

class MaxBannerAdListener(
    private val runnableHolder: Ref.ObjectRef<(() -> Unit)?>,
    private val clickListener: AdClickListener?,
    private val adView: MaxAdView,
    private val dto: BaseLoadedAdsDto<*>,
    private val listener: AdLoadListener?,
    private val startTime: Long,
    private val adsDetail: AdsDetail
) : MaxAdViewAdListener {
    override fun onAdLoaded(maxAd: MaxAd) {
        runnableHolder.element?.invoke()
        // Clearing the holder after the action runs means a later onAdLoaded on the same view does
        // not run it again.
        runnableHolder.element = null
    }

    override fun onAdDisplayed(maxAd: MaxAd) {

    }

    override fun onAdHidden(maxAd: MaxAd) {
        clickListener?.let { AdClickListener.closeAd(it) }
        DebugLog.log("banner " + AdsName.AD_MAX.value + " onAdHidden")
        runCatching {
            // runCatching drops any exception from destroying the view, so the hide handling
            // always completes.
            adView.destroy()
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        clickListener?.onClicked(false)
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        // The dto is marked unloaded first, so code reading it does not treat the failed banner as
        // ready.
        dto.isLoaded = false
        val adsName = AdsName.AD_MAX
        DebugLog.log("banner ${adsName.value} onAdLoadFailed," + maxError.message)
        listener?.let { AdLoadCallbacks.notifyAdFailed(it) }
        adView.destroy()
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to "0",
            "adStatus" to StatusAdsResult.LOAD_FAIL.value,
            "message" to maxError.message,
            "errorCode" to maxError.code.toString(),
            "adUnitId" to adsDetail.adUnitId(adsName.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_MAX_NORMAL.value,
            "adName" to adsName.value
        )
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        listener?.onAdFailedToLoad(false)
        adView.destroy()
    }

    override fun onAdCollapsed(maxAd: MaxAd) {

    }

    override fun onAdExpanded(maxAd: MaxAd) {

    }

}
