/*
 * Adapts an AdLoadListener into a no-argument callback that reports a load with false.
 */
package com.google.sdk_bmik

internal class AdLoadedNotifier2(private val listener: AdLoadListener) : Function0<Unit> {
    override fun invoke() {
        listener.onAdLoaded(false)
    }
}
