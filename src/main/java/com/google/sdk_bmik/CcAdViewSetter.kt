/*
 * Stores its argument in the ad view's ccAdView, cast to BaseLoadedAdsDto; a non-null value of any
 * other type throws.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class CcAdViewSetter(
    private val adView: IkmWidgetAdView
) : (Any?) -> Unit {
    override fun invoke(dto: Any?) {
        adView.ccAdView = dto as BaseLoadedAdsDto<*>?
    }
}
