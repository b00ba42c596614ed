package com.google.sdk_bmik

import com.google.sdk_bmik.AdLoadListener as AdLoadCallbackImpl

/**
 * Reports a real, non-dummy load to listener when invoked.
 */
class AdLoadedNotifier7(private val listener: AdLoadCallbackImpl) : () -> Unit {
    override fun invoke() { listener.onAdLoaded(false) }
}
