/*
 * Each call fills a new MemoryInfo from the system activity service.
 */
package com.google.sdk_bmik

import android.app.Activity
import android.app.ActivityManager
import android.content.Context

/** The SDK's device-info helper, with the one member its start-time logger calls. */
object DebugUtils {
    /** The device's memory info; null when the activity has no activity manager. */
    @JvmStatic
    fun obtainMemoryInfo(activity: Activity): ActivityManager.MemoryInfo? {
        // The cast to a nullable type followed by ?: return null turns a missing service into a
        // null result instead of an exception.
        val manager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return null
        return ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) }
    }
}
