/*
 * Load callback for a native banner reload. On success, it runs the pending action in scopeRef and
 * clears it, so repeated successes do not rerun it. On failure, it calls loadBackupNativeBanner on
 * the controller with the banner view, callbacks, container, ad unit, layout type, view listener
 * and status callback captured at construction.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import listeners.AdsLoadedCallback

class ReloadAdLoadCallback(
    private val adsController: NativeAdsController,
    private val context: Context,
    private val bannerView: BannerAdView,
    private val screenName: String,
    private val loadedCallback: AdsLoadedCallback?,
    private val bannerCallback: BannerAdCallback?,
    private val container: ViewGroup?,
    private val adUnitId: String,
    private val layoutType: AdsLayoutType,
    private val viewListener: NativeAdViewListener,
    private val statusCallback: (Any?) -> Unit,
    private val scopeRef: Ref.ObjectRef<Function0<Unit>?>
) : AdLoadCallback2 {
    override fun onAdLoaded(clicked: Boolean) {
        scopeRef.element?.invoke()
        scopeRef.element = null
    }

    override fun onAdFailedToLoad(clicked: Boolean) {
        // A failure leaves scopeRef untouched, so its pending action can still run if a later load
        // succeeds.
        adsController.loadBackupNativeBanner(
            context,
            bannerView,
            screenName,
            loadedCallback,
            bannerCallback,
            container,
            adUnitId,
            layoutType,
            viewListener,
            statusCallback
        )
    }
}
