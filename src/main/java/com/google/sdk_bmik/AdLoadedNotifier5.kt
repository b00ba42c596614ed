package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as ImAdLoadCallback

class AdLoadedNotifier5(private val delegate: ImAdLoadCallback) : () -> Unit {
    override fun invoke() {
        // Always reports a non-FAN load.
        delegate.onAdLoaded(false)
    }
}
