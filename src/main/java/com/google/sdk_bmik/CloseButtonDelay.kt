/*
 * Waits eleven seconds, then shows the "(X)" timer text and clears the interstitial's
 * hidden-close-button flag.
 */
package com.google.sdk_bmik

import android.widget.TextView
import com.meltato.android.sdk.activity.IkmInterAdActivity
import kotlinx.coroutines.delay

internal suspend fun showCloseButtonAfterDelay(
    tvTimer: TextView?,
    iConfig: IkmInterAdActivity
) {
    delay(11000L)
    tvTimer?.text = " (X) "
    iConfig.isCloseButtonHidden = false
}
