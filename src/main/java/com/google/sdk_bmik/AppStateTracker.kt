/*
 * Read on every access and never cached; STARTED and RESUMED both count as live, CREATED and below
 * do not.
 */
package com.google.sdk_bmik

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

/**
 * Whether the app is live: its process has a started (visible) activity, as the process
 * lifecycle the SDK observes reports it.
 */
object AppStateTracker {
    @JvmStatic
    val isAppLive: Boolean
        get() = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
}
