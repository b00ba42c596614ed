/*
 * Load listener for showing a native ad. On failure it passes every captured argument to
 * forwardLoadBackupNativeAds to try the backup path. On success it runs the pending show action
 * once and clears it.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref
import com.google.sdk_bmik.AdLoadListener

class ShowNativeAdsLoadListener(
    val controller: NativeAdsController,
    val context: Context,
    val request: AdsListener,
    val adSection: String,
    val listener: AdsLoadedCallback,
    val params: ViewHidingAdsCallback,
    val container: ViewGroup,
    val adKey: String,
    val layoutType: AdsLayoutType,
    val adapter: AdLoadListener,
    val onLoaded: (Any?) -> Unit,
    val pendingAction: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    override fun onAdFailedToLoad(z: Boolean) {
        controller.forwardLoadBackupNativeAds(
            context, request, adSection, listener, params, container, adKey, layoutType, adapter, onLoaded
        )
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", adSection, ",AD_MOB load and show ad: fail")
    }

    override fun onAdLoaded(z: Boolean) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", adSection, ",AD_MOB load and show ad: loaded")
        val action = pendingAction.element
        if (action != null) {
            action()
        }
        // Clearing the holder means a repeated onAdLoaded does not run the show action again.
        pendingAction.element = null
    }
}
