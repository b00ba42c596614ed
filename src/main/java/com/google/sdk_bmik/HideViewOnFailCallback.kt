/*
 * On invoke, hides the optional container with View.GONE and then tells the optional
 * AdsLoadedCallback that loading failed.
 */
package com.google.sdk_bmik

import android.view.View
import android.view.ViewGroup
import callbacks.AdsLoadedCallback

class HideViewOnFailCallback(
    private val container: ViewGroup?,
    private val failListener: AdsLoadedCallback?,
) : () -> Unit {
    override fun invoke() {
        container?.visibility = View.GONE
        failListener?.onAdsLoadFail()
    }
}
