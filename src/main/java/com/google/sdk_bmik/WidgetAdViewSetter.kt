/*
 * Callback that stores each loaded ad result in the widget view's ccAdView, replacing any earlier
 * one.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class WidgetAdViewSetter(
    private val adView: IkmWidgetAdView
) : (BaseLoadedAdsDto<*>) -> Unit {
    override fun invoke(dto: BaseLoadedAdsDto<*>) {
        adView.ccAdView = dto
    }
}
