/*
 * Coroutine step that starts the ad config for its host; a host that is not an Activity, such as a
 * Fragment, is skipped without any call.
 */
package com.google.sdk_bmik

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import core.CoreController

/**
 * Starts the SDK's ad controllers for the lifecycle host once it is on the main thread.
 */
class LifecycleOwnerAdsJob(private val host: LifecycleOwner) {
    suspend fun run() {
        val activity = host as? Activity ?: return
        CoreController.getInstance().initAdsConfig(activity, false)
    }
}
