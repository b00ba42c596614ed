package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallback

/** Invokes adLoadListener.onAdLoaded(false). */
class AdLoadedNotifier6(
    private val adLoadListener: AdLoadCallback
) : Function0<Unit> {
    override fun invoke() {
        // false marks the ad as newly loaded, not reused.
        adLoadListener.onAdLoaded(false)
    }
}
