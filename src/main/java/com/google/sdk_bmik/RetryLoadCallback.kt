/*
 * Handles the result of a native load that has a backup. On success it runs the one-shot action in
 * the shared holder. On failure it starts the backup native banner load with the same context,
 * key, layout and callbacks it was built with.
 */
package com.google.sdk_bmik

import android.content.Context
import android.view.ViewGroup
import callbacks.AdsLoadedCallback
import com.meltato.android.sdk.model.dto.AdsLayoutType
import kotlin.jvm.internal.Ref

internal class RetryLoadCallback(
    private val loader: NativeAdsController,
    private val context: Context,
    private val lifecycleOwner: AdsListener,
    private val adsKey: String,
    private val listener: AdsLoadedCallback,
    private val adsDetailHolder: SecondaryActionAdsScript,
    private val container: ViewGroup?,
    private val layoutKey: String,
    private val layoutType: AdsLayoutType,
    private val retryConfig: NativeAdViewListener,
    private val callback: ((Any?) -> Unit)?,
    private val runnableHolder: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {
    /**
     * Clearing the holder after invoking means a later success will not repeat the action.
     */
    override fun onAdLoaded(value: Boolean) {
        runnableHolder.element?.invoke()
        runnableHolder.element = null
    }

    /**
     * Both booleans passed to these callbacks are ignored. Only success versus failure decides the
     * path.
     */
    override fun onAdFailedToLoad(value: Boolean) {
        loader.loadBackupNativeBanner(
            context,
            lifecycleOwner,
            adsKey,
            listener,
            adsDetailHolder,
            container,
            layoutKey,
            layoutType,
            retryConfig,
            callback
        )
    }
}
