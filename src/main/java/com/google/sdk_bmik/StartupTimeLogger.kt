/*
 * Reports how long startup took before an ad show failure. It also records available memory, the
 * last remote config fetch time and where the first ad came from.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import com.meltato.android.sdk.model.dto.StatusAdsResult
import com.meltato.android.sdk.model.dto.TrackingEventName
import core.CoreController
import app.ads.core.SdkApplication
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartupTimeLogger(
    private val startTime: Long,
    private val activity: Activity,
    private val remoteAdState: CoreController
) {
    suspend fun run() {
        val memoryInfoHolder = Ref.ObjectRef<ActivityManager.MemoryInfo?>()
        // Elapsed time is taken before the IO switch, so time spent reading memory info is not
        // counted.
        val elapsedTime = System.currentTimeMillis() - startTime
        withContext(Dispatchers.IO) {
            // The memory query runs on the IO dispatcher. If it yields null, the event reports 0
            // for current_ram.
            memoryInfoHolder.element = DebugUtils.obtainMemoryInfo(activity)
        }
        var lastTimeRemote = ""
        // If the preference read throws, the failure is swallowed and lt_remote stays an empty
        // string.
        runCatching {
            lastTimeRemote = AdsPreferences.getString("last_time_get_remote_config_pf", "")
        }
        // A tracking failure is caught here, so it never escapes the coroutine.
        runCatching {
            TrackingEventLogger.track(SdkApplication.lock.getContext(),
                TrackingEventName.START_APP_TIME.value,
                "ads_time" to elapsedTime.toString(),
                "network_type" to CoreController2.networkType.name,
                "action_ads" to StatusAdsResult.SHOW_FAIL.value,
                "current_ram" to (memoryInfoHolder.element?.availMem ?: 0L).toString(),
                "lt_remote" to lastTimeRemote,
                "first_ad_from_remote" to remoteAdState.firstAdFromRemote.toString()
            )
        }
    }
}
