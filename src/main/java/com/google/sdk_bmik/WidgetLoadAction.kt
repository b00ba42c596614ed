package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.google.sdk_bmik.AdsListener as LayoutListener
import com.google.sdk_bmik.AdLoadListener as WidgetAdsListener
import com.google.sdk_bmik.NativeAdsController as AdLoader2

/**
 * Deferred action that shows a custom GAM native ad in the widget layout.
 */
internal class WidgetLoadAction(
    private val loader: AdLoader2,
    private val context: Context,
    private val container: ViewGroup,
    private val adsKey: String,
    private val layoutKey: String,
    private val adLayout: IkmWidgetAdLayout,
    private val layoutListener: LayoutListener?,
    private val adsListener: WidgetAdsListener?,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType?,
    private val callback: ((Any?) -> Unit)?
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Captured arguments are forwarded unchanged. layoutType is accepted but never passed on.
     */
    override fun invoke() {
        loader.showNativeGamCustom(
            context, container, adsKey, layoutKey, adLayout,
            layoutListener, adsListener, adsDetail, callback
        )
    }
}
