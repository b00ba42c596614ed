/*
 * A zero-argument callback that tells the held AdLoadListener the ad failed to load, passing false
 * for isFirstTimeLoad.
 */
package com.google.sdk_bmik

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class AdLoadFailedNotifier(private val listener: AdLoadListener) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        listener.onAdFailedToLoad(false)
    }
}
