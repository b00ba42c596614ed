/*
 * Stores the loaded ad passed in, which may be null, as the widget view's ccAdView, replacing any
 * earlier value.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

internal class CcAdViewBinder(
    private val adView: IkmWidgetAdView,
) : (BaseLoadedAdsDto<*>?) -> Unit {

    override fun invoke(adsDto: BaseLoadedAdsDto<*>?) {
        adView.ccAdView = adsDto
    }
}
