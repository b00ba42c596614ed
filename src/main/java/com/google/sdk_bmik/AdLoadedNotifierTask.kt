/*
 * Invoking it calls onAdLoaded(false) on the given listener and keeps no other state.
 */
package com.google.sdk_bmik


class AdLoadedNotifierTask(private val listener: AdLoadListener) : () -> Unit {
    override fun invoke() { listener.onAdLoaded(false) }
}
