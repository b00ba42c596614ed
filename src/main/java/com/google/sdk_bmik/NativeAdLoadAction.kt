/*
 * Deferred action that, each time it is invoked, asks the NativeAdsController to show a custom
 * native ad in the container. It passes along the stored context, screen name, ad unit, layout,
 * click and load callbacks, ads details and status callback.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout

class NativeAdLoadAction(
    private val adsController: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val screenName: String,
    private val adUnitId: String,
    private val layout: IkmWidgetAdLayout,
    private val clickCallback: AdsListener?,
    private val loadCallback: AdLoadListener,
    private val adsDetail: AdsDetail,
    layoutType: AdsLayoutType,
    private val statusCallback: (Any?) -> Unit
) : () -> Unit {
    override fun invoke() {
        // The call repeats with the same arguments on every invocation, so invoking the action
        // twice issues two show requests.
        adsController.showNativeAdmobCustom(
            context,
            container,
            screenName,
            adUnitId,
            layout,
            clickCallback as AdsListener?,
            loadCallback as AdLoadListener?,
            adsDetail,
            statusCallback
        )
    }
}
