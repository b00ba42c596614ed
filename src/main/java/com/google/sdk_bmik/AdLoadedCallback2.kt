/*
 * Adapts an AdLoadCallback into a zero-argument function that calls its onAdLoaded with false.
 */
package com.google.sdk_bmik

class AdLoadedCallback2(
    private val adLoadListener: AdLoadCallback
) : Function0<Unit> {
    override fun invoke() {
        adLoadListener.onAdLoaded(false)
    }
}
