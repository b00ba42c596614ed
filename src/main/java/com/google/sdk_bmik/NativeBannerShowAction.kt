/*
 * Deferred show action for a native ad. Invoking it calls showNativeAdmobCustom on the controller
 * with the captured arguments.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView

class NativeBannerShowAction(
    val controller: NativeAdsController,
    val context: Context,
    val container: ViewGroup,
    val adSection: String,
    val adKey: String,
    val adLayout: IkmWidgetAdLayout,
    val state: ForwardingAdState,
    val hideCallback: HideOnLoadCallback,
    val adDetail: AdsDetail,
    layoutType: AdsLayoutType,
    val adView: IkmWidgetAdView
) : () -> Unit {
    override fun invoke() {
        // The adView is wrapped in a CcAdViewSetter before it is passed on.
        controller.showNativeAdmobCustom(
            context, container, adSection, adKey, adLayout, state, hideCallback, adDetail, CcAdViewSetter(adView)
        )
    }
}
