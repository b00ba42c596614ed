/*
 * Defers a native ad show. Invoking it forwards the captured context, container, unit key, screen,
 * layout, click and load listeners and ad details to the loader's showNativeMaxCustom. It also
 * wraps the ad view in a CcAdViewBinder.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class NativeAdShowTask(
    private val loader: BaseNativeAdsMax,
    private val context: Context, private val adContainer: ViewGroup, private val adUnitKey: String,
    private val screenName: String,
    private val layout: IkmWidgetAdLayout,
    private val callbackHolder: AdClickListener,
    private val listener: AdLoadListener, private val adsDetail: AdsDetail,
    type: AdsLayoutType,
    private val adView: IkmWidgetAdView
) : () -> Unit {
    override fun invoke() {
        // Each invocation builds a new binder around the same ad view.
        loader.showNativeMaxCustom(
            context,
            adContainer, adUnitKey, screenName, layout,
            callbackHolder,
            listener, adsDetail,
            CcAdViewBinder(adView)
        )
    }

}
