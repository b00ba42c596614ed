/*
 * Thin pass-throughs with no state: each method forwards its arguments unchanged to one
 * TrackingEventLogger call and returns its result.
 */
package tracking

import com.google.sdk_bmik.TrackingEventLogger
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.AdsPlatformFormatName
import com.meltato.android.sdk.model.dto.AdsPlatformName
import com.meltato.android.sdk.model.dto.StatusAdsResult

/** The MAX native loader's tracking calls, sent through the SDK's event logger. */
object AdsLogger {
    /**
     * Goes through logAdRevenue, not trackAdRevenue, with only unit, format, network and revenue,
     * and no currency or platform.
     */
    fun logAdImpression(adUnitId: String, adFormat: String, networkName: String, revenue: Double) =
        TrackingEventLogger.logAdRevenue(adUnitId, adFormat, networkName, revenue)

    fun logPaidEvent(
        platform: AdsPlatformName, platformName: String, revenue: Double, currency: String, adUnitId: String,
        network: String, format: AdsPlatformFormatName, formatName: String
    ) = TrackingEventLogger.trackAdRevenue(platform, platformName, revenue, currency, adUnitId, network, format, formatName)

    /**
     * Unlike the trackAdsAction extension, no context is passed here, and the key and value are
     * joined into one pair, for example "reload" to "yes".
     */
    fun logAdsAction(
        actionAds: ActionAdsName, statusName: StatusAdsResult, screenName: String, action: ActionWithAds,
        keyAction: String, valueAction: String
    ) = TrackingEventLogger.trackAdsAction(actionAds, statusName, screenName, action, keyAction to valueAction)
}
