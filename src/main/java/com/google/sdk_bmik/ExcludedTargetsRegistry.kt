/*
 * Answers by isInstance, so an activity whose class extends a registered type is excluded as well;
 * an empty registry excludes nothing.
 */
package com.google.sdk_bmik

import android.app.Activity

/**
 * Activities on which no resume ad is shown: the classes the app put into CoreController2.d.
 */
object ExcludedTargetsRegistry {
    @JvmStatic
    fun isActivityExcluded(activity: Activity): Boolean {
        return CoreController2.d.any { it.isInstance(activity) }
    }
}
