/*
 * Load callback for a native Ad Manager request. On failure it passes every captured argument to
 * forwardLoadBackupNativeAds to start a backup load. On success it runs the shared cancel action
 * and clears it. The flag is ignored in both cases.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

internal class NativeAdLoadCallback(
    private val owner: NativeAdsController,
    private val context: Context,
    private val config: AdsListener,
    private val key: String,
    private val adCallback: AdsLoadedCallback,
    private val layout: ViewHidingAdsCallback,
    private val container: ViewGroup,
    private val adTag: String,
    private val layoutType: AdsLayoutType,
    private val holder: AdLoadListener,
    private val onLoad: (Any?) -> Unit,
    private val cancelHolder: Ref.ObjectRef<(() -> Unit)?>,
) : AdLoadListener {
    override fun onAdFailedToLoad(flag: Boolean) {
        owner.forwardLoadBackupNativeAds(
            context,
            config,
            key,
            adCallback,
            layout,
            container,
            adTag,
            layoutType,
            holder,
            onLoad,
        )
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", key, ",AD_MANAGER load and show ad: fail")
    }

    override fun onAdLoaded(flag: Boolean) {
        DebugLog.logConcat("NativeAdsController_ showNativeAds s:", key, ",AD_MANAGER load and show ad: loaded")
        // Clearing the ref keeps a repeated load callback from running the cancel action again.
        cancelHolder.element?.invoke()
        cancelHolder.element = null
    }
}
