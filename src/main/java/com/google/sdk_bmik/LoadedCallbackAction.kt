package com.google.sdk_bmik


/**
 * Reports a successful load to the wrapped callback.
 */
internal class LoadedCallbackAction(
    private val callback: AdLoadListener
) : kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // Always reports with false.
        callback.onAdLoaded(false)
    }
}
