/*
 * A deferred show of a custom GAM native ad. It captures every argument when built and passes them
 * unchanged to NativeAdsController.showCustomNativeGam on invoke, so the show can be handed around
 * as a plain () -> Unit.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

class NativeAdsShowAction(
    private val nativeAdsLoader: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val screenId: String,
    private val adUnitId: String,
    private val cacheEnabled: Boolean,
    private val layoutType: AdsLayoutType,
    private val layoutHolder: AdsListener,
    private val callbackHolder: NativeAdViewListener,
    private val adsDetail: AdsDetail,
    private val onComplete: (Any?) -> Unit,
) : () -> Unit {

    /**
     * The arguments are passed in the same order they were captured, and onComplete goes through
     * untouched.
     */
    override fun invoke() {
        nativeAdsLoader.showCustomNativeGam(
            context,
            container,
            screenId,
            adUnitId,
            cacheEnabled,
            layoutType,
            layoutHolder,
            callbackHolder,
            adsDetail,
            onComplete,
        )
    }
}
