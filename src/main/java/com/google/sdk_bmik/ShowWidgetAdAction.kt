/*
 * A deferred action that, when invoked, asks the native ads controller to show a custom GAM native
 * ad in the given container and widget layout. It passes along the ad unit and ad ids, the ad
 * details, the shown and failed handlers and the result callback.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

internal class ShowWidgetAdAction(
    private val adsLoader: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val adId: String,
    private val layout: IkmWidgetAdLayout,
    private val onShown: AdClickRelay,
    private val onFailed: LoadCallbackWithView,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType,
    private val callback: (Any?) -> Unit
) : () -> Unit {

    override fun invoke() {
        adsLoader.showNativeGamCustom(
            context,
            container,
            adUnitId,
            adId,
            layout,
            onShown,
            onFailed,
            adsDetail,
            callback
        )
    }

}
