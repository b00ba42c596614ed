/*
 * Extension functions on ActionAdsName. trackAdsActionWithParam only forwards to trackAdsAction
 * with a required pair, and trackAdsAction picks the logger overload with or without the extra
 * pair.
 */
package tracking

import app.ads.core.SdkApplication
import com.google.sdk_bmik.TrackingEventLogger
import com.meltato.android.sdk.model.dto.ActionAdsName
import com.meltato.android.sdk.model.dto.ActionWithAds
import com.meltato.android.sdk.model.dto.StatusAdsResult

/**
 * Tracks one step of an ad action of this format for a screen, through the SDK's event logger.
 * The extra pair, when given, is sent as one more parameter. Nothing is tracked before the SDK
 * application exists.
 */
fun ActionAdsName.trackAdsAction(
    status: StatusAdsResult,
    screen: String?,
    action: ActionWithAds,
    extra: Pair<String, String>?
) {
    // Returns silently while SdkApplication.instance is null, so calls made too early are dropped,
    // not queued.
    val context = SdkApplication.instance ?: return
    if (extra != null) {
        // A null screen is sent as an empty string.
        TrackingEventLogger.trackAdsAction(context, this, status, screen ?: "", action, extra)
    } else {
        TrackingEventLogger.trackAdsAction(context, this, status, screen ?: "", action)
    }
}

/** trackAdsAction with one extra parameter, e.g. "reload" to "yes". */
fun ActionAdsName.trackAdsActionWithParam(
    status: StatusAdsResult,
    screen: String?,
    action: ActionWithAds,
    param: Pair<String, String>
) {
    trackAdsAction(status, screen, action, param)
}
