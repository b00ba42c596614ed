/*
 * Handles the outcome of a native ad load. A failure falls back to loading a backup native banner
 * with the same context, container, ids, layout and callbacks. A success runs the pending action
 * and clears it.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import callbacks.AdsLoadedCallback

internal class RetryAdLoadListener(
    private val adsLoader: NativeAdsController,
    private val context: Context,
    private val adsHolder: ClickTrackingAdCallback,
    private val adUnitId: String,
    private val parentCallback: AdsLoadedCallback,
    private val layoutHolder: SecondaryActionAdsScript,
    private val container: ViewGroup,
    private val adId: String,
    private val layoutType: AdsLayoutType,
    private val retryAction: NativeAdViewListener,
    private val retryCallback: (Any?) -> Unit,
    private val pendingActionRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdFailedToLoad(isShimmer: Boolean) {
        adsLoader.loadBackupNativeBanner(
            context,
            adsHolder,
            adUnitId,
            parentCallback,
            layoutHolder,
            container,
            adId,
            layoutType,
            retryAction,
            retryCallback
        )
    }

    /**
     * Clearing the reference after the call keeps a second success from repeating the action. The
     * shimmer flag is ignored in both handlers.
     */
    override fun onAdLoaded(isShimmer: Boolean) {
        pendingActionRef.element?.invoke()
        pendingActionRef.element = null
    }

}
