package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.google.sdk_bmik.DebugLog as AdsLogger
import com.google.sdk_bmik.AdsListener as AdEventListener
import com.google.sdk_bmik.ViewHidingAdsCallback as AdEventParams
import com.google.sdk_bmik.AdLoadListener as AdParams
import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

/**
 * Fail path hands every argument to forwardLoadBackupNativeAds to try the backup native network.
 */
internal class NativeShowCallback(
    private val controller: NativeAdsController,
    private val context: Context,
    private val cache: AdEventListener,
    private val adKey: String,
    private val callbackHolder: AdsLoadedCallback,
    private val params: AdEventParams,
    private val container: ViewGroup,
    private val layoutKey: String,
    private val layoutType: AdsLayoutType,
    private val viewBinder: AdParams,
    private val resultCallback: (Any?) -> Unit,
    private val callbackRef: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadCallback2 {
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
        AdsLogger.log("NativeAdsController_ showNativeAds s:" + adKey + ",AD_MAX load and show ad: fail")
    }

    /**
     * The pending callback is cleared after its first run, so a repeated load never fires it
     * twice.
     */
    override fun onAdLoaded(isEmptyResponse: Boolean) {
        callbackRef.element?.invoke()
        callbackRef.element = null
        AdsLogger.log("NativeAdsController_ showNativeAds s:" + adKey + ",AD_MAX load and show ad: loaded")
    }
}
