/*
 * Coroutine step that passes its activity to CoreController2.trackActivity when run; the job holds
 * the activity until then.
 */
package com.google.sdk_bmik

import android.app.Activity

/**
 * Registers the splash activity in the SDK's activity list when the first-open flow starts, so the
 * resume-ad and lookup code sees it even before its lifecycle callback ran.
 */
class FirstOpenActivityJob(private val activity: Activity) {
    suspend fun run() {
        CoreController2.trackActivity(activity)
    }
}
