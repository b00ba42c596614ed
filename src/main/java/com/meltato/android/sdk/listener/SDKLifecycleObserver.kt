/*
 * Maps onStart to onAppForeground and onStop to onAppBackground. The other lifecycle events keep
 * DefaultLifecycleObserver's empty defaults, so the listener implements only these two calls.
 */
package com.meltato.android.sdk.listener

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Process lifecycle observer (added to ProcessLifecycleOwner): tells the listener when the app comes
 * to the foreground and when it goes to the background.
 */
class SDKLifecycleObserver(private val listener: SDKLifecycleListener) : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        listener.onAppForeground()
    }

    override fun onStop(owner: LifecycleOwner) {
        listener.onAppBackground()
    }
}

interface SDKLifecycleListener {
    fun onAppForeground()

    fun onAppBackground()
}
