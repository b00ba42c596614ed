/*
 * Delays showing a native ad. When invoked with no arguments, it passes every captured value to
 * the controller's showNativeAd, together with the onLoaded callback that receives the result.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.model.dto.AdsLayoutType

internal class LayoutAdLoadAction(
    private val loader: NativeAdsController,
    private val context: Context,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val adName: String,
    private val isReload: Boolean,
    private val layoutType: AdsLayoutType,
    private val listenerHolder: AdsListener,
    private val layoutCallback: CallbackForwarder,
    private val detail: AdsDetail,
    private val onLoaded: Function1<Any?, Unit>
) : Function0<Unit> {
    /**
     * The class holds no state of its own, so each invocation calls showNativeAd again with the
     * same arguments.
     */
    override fun invoke() {
        // isReload is passed as isReset and layoutCallback as customLayoutListener; adUnitId and
        // adName are the screen and tracking screen.
        loader.showNativeAd(
            context = context,
            container = container,
            screen = adUnitId,
            trackingScreen = adName,
            isReset = isReload,
            layoutType = layoutType,
            listener = listenerHolder,
            customLayoutListener = layoutCallback,
            detail = detail,
            onLoaded = onLoaded
        )
    }
}
