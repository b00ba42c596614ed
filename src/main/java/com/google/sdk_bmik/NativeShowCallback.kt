/*
 * Handles the outcome of a MAX native load started while showing ads for adKey. On failure, it
 * passes every stored argument to the controller's forwardLoadBackupNativeAds, so a backup load is
 * tried with the same container, layout and callbacks. On success, it runs and clears the pending
 * action in callbackRef.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

internal class NativeShowCallback(
    private val controller: NativeAdsController,
    private val context: Context,
    private val cache: AdsListener,
    private val adKey: String,
    private val callbackHolder: AdsLoadedCallback,
    private val params: ViewHidingAdsCallback,
    private val container: ViewGroup,
    private val layoutKey: String,
    private val layoutType: AdsLayoutType,
    private val viewBinder: AdLoadListener,
    private val resultCallback: (Any?) -> Unit,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(isTimeout: Boolean) {
        controller.forwardLoadBackupNativeAds(
            context,
            cache,
            adKey,
            callbackHolder,
            params,
            container,
            layoutKey,
            layoutType,
            viewBinder,
            resultCallback
        )
        DebugLog.log("NativeAdsController_ showNativeAds s:" + adKey + ",AD_MAX load and show ad: fail")
    }

    override fun onAdLoaded(isEmptyResponse: Boolean) {
        // Cleared after it runs, so a repeated onAdLoaded does not run it again. isEmptyResponse
        // is not checked.
        callbackRef.element?.invoke()
        callbackRef.element = null
        DebugLog.log("NativeAdsController_ showNativeAds s:" + adKey + ",AD_MAX load and show ad: loaded")
    }
}
