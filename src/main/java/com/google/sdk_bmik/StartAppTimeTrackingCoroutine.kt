package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import app.ads.core.SdkApplication
import core.CoreController
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records the start-app-time tracking event.
 * Memory info is read inside a dispatcher context, the remote config timestamp is read
 * afterwards, then the event is logged; failures of both reads and logging are caught.
 *
 * @param currentTimeMillis timestamp when the tracking started.
 * @param activity Activity used to read memory info.
 * @param ruleFloorPriority value sent as ads_priority.
 * @param reloadCount value sent as format_ad.
 * @param app controller whose first-ad flag is sent as first_ad_from_remote.
 */
internal suspend fun startAppTimeTrackingCoroutine(currentTimeMillis: Long, activity: Activity?, ruleFloorPriority: Int, reloadCount: String, app: CoreController) {
    var ltRemote = ""
    val memInfo = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
    // Elapsed time since start, e.g. started at 1000 and now 4500 gives 3500.
    val realTimeImpress = System.currentTimeMillis() - currentTimeMillis

    // Memory info is read off the caller's context; if it stays null current_ram is sent as 0.
    withContext(Dispatchers.IO) { activity.readMemoryInfo(memInfo) }

    // A failed read leaves lt_remote as the empty string rather than stopping the event.
    runCatching {
        ltRemote = AdsPreferences.getString("last_time_get_remote_config_pf", "")
    }

    // Logging failures are swallowed so tracking never throws to the caller.
    runCatching {
        TrackingEventLogger.trackAppEvent(
            SdkApplication.instance,
            TrackingEventName.START_APP_TIME.value,
            "ads_time" to realTimeImpress.toString(),
            "network_type" to CoreController2.networkType.name,
            "ads_priority" to ruleFloorPriority.toString(),
            "action_ads" to StatusAdsResult.SHOWED.value,
            "format_ad" to reloadCount,
            "current_ram" to (memInfo.element?.availMem ?: 0L).toString(),
            "lt_remote" to ltRemote,
            "first_ad_from_remote" to app.firstAdFromRemote.toString()
        )
    }
}

/** Reads the device's memory info into ref; it stays null when the activity is gone. */
private fun Activity?.readMemoryInfo(ref: Ref.ObjectRef<ActivityManager.MemoryInfo?>) {
    val manager = this?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return
    ref.element = ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
}
