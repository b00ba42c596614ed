package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a successful load to the wrapped callback.
 */
internal class LoadedCallbackAction(
    private val callback: AdLoadCallback2
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Always reports with false.
        callback.onAdLoaded(false)
    }
}
