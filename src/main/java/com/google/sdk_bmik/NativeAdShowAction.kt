/*
 * Captures all the arguments for NativeAdsController.showNativeAd so the show can be deferred and
 * run as a plain no-argument function. Each invocation repeats the same call with the same
 * captured values, and the result is delivered through onResult rather than returned.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class NativeAdShowAction(
    private val host: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val screenId: String,
    private val cacheEnabled: Boolean,
    private val layoutType: AdsLayoutType,
    private val listener: AdsListener,
    private val fallback: NativeAdViewListener,
    private val adsDetail: AdsDetail,
    private val onResult: (Any?) -> Unit,
) : () -> Unit {
    override fun invoke() {
        host.showNativeAd(
            context,
            container,
            adUnitId,
            screenId,
            cacheEnabled,
            layoutType,
            listener,
            fallback,
            adsDetail,
            onResult,
        )
    }
}
