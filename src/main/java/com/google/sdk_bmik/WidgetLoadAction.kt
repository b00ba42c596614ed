/*
 * Postpones showing a custom GAM native ad in a widget layout. It captures every argument now and
 * forwards them to NativeAdsController.showNativeGamCustom when invoked, so the loader decides
 * when the show actually happens.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

/**
 * Deferred action that shows a custom GAM native ad in the widget layout.
 */
internal class WidgetLoadAction(
    private val loader: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adsKey: String,
    private val layoutKey: String,
    private val adLayout: IkmWidgetAdLayout,
    private val layoutListener: AdsListener?,
    private val adsListener: AdLoadListener?,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType?,
    private val callback: ((Any?) -> Unit)?
) : kotlin.jvm.functions.Function0<Unit> {
    /**
     * Nothing is checked before forwarding, so the state of the container or layout is whatever it
     * is at invoke time.
     */
    override fun invoke() {
        loader.showNativeGamCustom(
            context, container, adsKey, layoutKey, adLayout,
            layoutListener, adsListener, adsDetail, callback
        )
    }
}
