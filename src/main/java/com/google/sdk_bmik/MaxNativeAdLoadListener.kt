/*
 * Reacts to the outcome of a native ad load. A failure hands every captured argument to
 * NativeAdsController.loadBackupNativeAdsB to try the backup path. A successful load runs the
 * action stored in the shared pendingAction reference.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsDetail
import com.meltato.android.sdk.widgets.IkmWidgetAdLayout
import com.meltato.android.sdk.widgets.IkmWidgetAdView
import kotlin.jvm.internal.Ref
import callbacks.AdsLoadedCallback

class MaxNativeAdLoadListener(
    private val host: NativeAdsController,
    private val context: Context,
    private val viewBuilder: ForwardingAdState,
    private val screenName: String,
    private val adsListener: AdsLoadedCallback,
    private val adFormatBuilder: CustomLayoutNativeAdCallback,
    private val container: ViewGroup,
    private val adUnitId: String,
    private val layout: IkmWidgetAdLayout,
    private val adView: IkmWidgetAdView,
    private val nativeAdsOptions: HideOnLoadCallback,
    private val adsDetail: AdsDetail,
    private val pendingAction: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {
    override fun onAdFailedToLoad(forced: Boolean) {
        NativeAdsController.loadBackupNativeAdsB(
            context,
            container,
            viewBuilder,
            adFormatBuilder,
            nativeAdsOptions,
            adsListener,
            adsDetail,
            host,
            layout,
            adView,
            screenName,
            adUnitId,
        )
    }

    override fun onAdLoaded(forced: Boolean) {
        DebugLog.log("NativeAdsController_ showNativeAds s:", screenName, ",AD_MAX load and show ad: loaded")
        // The action is cleared after it runs, so another onAdLoaded call finds null and does
        // nothing; if nothing was stored, the safe call skips the invocation.
        pendingAction.element?.invoke()
        pendingAction.element = null
    }
}
