/*
 * Suspends for a fixed 3000 ms, then clears the activity's isShowingAd flag, hides the loading
 * view and shows the content view, skipping null views.
 */
package com.google.sdk_bmik

import android.view.View
import com.meltato.android.sdk.activity.IkmOpenAdActivity
import kotlinx.coroutines.delay

class DelayedViewSwitch(
    private val activity: IkmOpenAdActivity,
    private val loadingView: View?,
    private val contentView: View?
) {
    suspend fun run() {
        delay(3000L)
        activity.isShowingAd = false
        loadingView?.visibility = View.GONE
        contentView?.visibility = View.VISIBLE
    }
}
