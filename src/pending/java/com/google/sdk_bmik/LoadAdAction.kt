/*
 * Deferred action that captures every argument for a native ad load and, when invoked, passes them
 * unchanged to the controller's loadShowNativeGam.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto

class LoadAdAction(
    private val loader: NativeAdsController,
    private val context: Context,
    private val viewGroup: ViewGroup,
    private val adId: String,
    private val placement: String,
    private val cached: Boolean,
    private val layoutType: AdsLayoutType,
    private val eventListener: AdEventListener,
    private val adParams: AdParams,
    private val adsDetail: AdsDetail,
    private val callback: (BaseLoadedAdsDto) -> Unit
) : () -> Unit {
    /**
     * Each call forwards the same captured values again, including the cached flag and the
     * callback that receives the loaded ad.
     */
    override fun invoke() {
        loader.loadShowNativeGam(
            context, viewGroup, adId, placement, cached, layoutType,
            eventListener, adParams, adsDetail, callback
        )
    }
}
