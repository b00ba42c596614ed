/*
 * A zero-argument callback that, each time it runs, reports a show timeout to the held
 * AdsShowCallback through onAdsShowTimeout.
 */
package com.google.sdk_bmik

import listener.AdsShowCallback
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdsShowTimeoutNotifier(private val listener: AdsShowCallback) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        listener.onAdsShowTimeout()
    }
}
