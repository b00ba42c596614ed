/*
 * Logs one FLOW_START event through TrackingEventLogger.trackAllAppEvent; the screen value is the
 * runtime class's simple name, so a subclass of the splash activity reports its own name.
 */
package com.google.sdk_bmik

import android.app.Activity
import com.meltato.android.sdk.model.dto.TrackingEventName

/**
 * Tracks the start of the first-open ad flow on the splash activity.
 */
object FirstOpenActivityTracker {
    @JvmStatic
    fun track(activity: Activity) {
        TrackingEventLogger.trackAllAppEvent(
            activity,
            TrackingEventName.FLOW_START,
            "action_name" to "start_first_ads",
            "screen" to activity.javaClass.simpleName
        )
    }
}
