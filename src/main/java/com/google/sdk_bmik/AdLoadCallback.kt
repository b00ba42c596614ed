/*
 * Reports load results to an AdsLoadedCallback: a failure calls onAdsLoadFail, while a success
 * runs the shared pending action once and then clears it.
 */
package com.google.sdk_bmik

import callbacks.AdsLoadedCallback
import kotlin.jvm.internal.Ref

class AdLoadCallback(
    private val listener: AdsLoadedCallback,
    private val onLoadedAction: Ref.ObjectRef<(() -> Unit)?>
) : AdLoadListener {

    override fun onAdFailedToLoad(z: Boolean) {
        listener.onAdsLoadFail()
    }

    override fun onAdLoaded(z: Boolean) {
        onLoadedAction.element?.invoke()
        onLoadedAction.element = null
    }
}
