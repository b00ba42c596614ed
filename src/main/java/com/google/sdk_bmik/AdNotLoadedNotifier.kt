package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback2

/**
 * Reports a failed load to the callback as onAdLoaded(false).
 */
class AdNotLoadedNotifier(
    private val callback: AdLoadCallback2
) : () -> Unit {
    override fun invoke() = callback.onAdLoaded(false)
}
