/*
 * Runs after a collapsible Ad Manager banner loads: the listener is told first with isCache false,
 * then an AD_LOG_TRACK event is logged against the application instance with the time elapsed
 * since startTime and the Ad Manager unit id of adsDetail.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsName
import com.meltato.android.sdk.model.dto.AdsScriptName
import com.meltato.android.sdk.model.dto.AdsType
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import com.meltato.android.sdk.utils.IkmSdkUtils
import app.ads.core.SdkApplication

/**
 * Reports a collapsible Ad Manager banner as loaded and tracks it with a fixed priority of 0.
 */
internal class LoadedAdTrackAction(
    val listener: AdLoadListener,
    val startTime: Long,
    val adsDetail: AdsDetail
) : () -> Unit {
    override fun invoke() {
        // The listener runs before tracking, so an exception from it leaves the event unlogged.
        listener.onAdLoaded(false)
        TrackingEventLogger.trackCustomEvent(
            SdkApplication.instance,
            TrackingEventName.AD_LOG_TRACK.value,
            "time" to IkmSdkUtils.getElapsedTime(startTime).toString(),
            "priority" to 0.toString(),
            "adStatus" to StatusAdsResult.LOADED.value,
            "adUnitId" to adsDetail.adUnitId(AdsName.AD_MANAGER.value),
            "adFormat" to AdsType.BANNER_AD.value,
            "scriptName" to AdsScriptName.BANNER_ADMANAGER_COLLAPSIBLE.value,
            "adName" to AdsName.AD_MANAGER.value
        )
    }
}
