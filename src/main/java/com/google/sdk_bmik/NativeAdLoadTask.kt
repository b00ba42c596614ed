/*
 * Captures all the arguments of a showCustomNativeMax call so that the call can run later as a
 * no-argument function.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class NativeAdLoadTask(
    private val nativeAdsController: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup?,
    private val adUnitId: String?,
    private val adName: String?,
    private val flag: Boolean,
    private val layoutType: AdsLayoutType,
    private val adsLoader: AdsListener?,
    private val adsCallback: NativeAdViewListener?,
    private val adsDetail: AdsDetail?,
    private val callback: Function1<Any?, Any>?
) : Lambda<Any>(0), Function0<Any> {
    /**
     * The controller runs on whichever thread calls invoke, and the arguments are passed
     * unchanged, nulls included.
     */
    override fun invoke(): Any {
        nativeAdsController.showCustomNativeMax(
            context, container, adUnitId, adName, flag, layoutType, adsLoader, adsCallback, adsDetail, callback
        )
        return Unit
    }
}
