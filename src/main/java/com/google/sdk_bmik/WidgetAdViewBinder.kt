/*
 * Function object that stores each loaded-ad result it receives in the widget's ccAdView,
 * replacing the previous value.
 */
package com.google.sdk_bmik

import com.meltato.android.sdk.model.dto.BaseLoadedAdsDto
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class WidgetAdViewBinder(
    private val view: IkmWidgetAdView
) : (BaseLoadedAdsDto<*>) -> Unit {
    override fun invoke(result: BaseLoadedAdsDto<*>) {
        view.ccAdView = result
    }
}
