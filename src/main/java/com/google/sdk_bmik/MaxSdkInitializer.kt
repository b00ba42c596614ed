/*
 * Process-wide flag that starts false; Volatile makes a write from the initialising thread visible
 * to readers on other threads without locking.
 */
package com.google.sdk_bmik

/**
 * Whether the AppLovin MAX SDK has been initialised in this process. The MAX load branches start a
 * request only then; the flag is set by the code that initialises MAX.
 */
object MaxSdkInitializer {
    @Volatile
    @JvmStatic
    var initialized: Boolean = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized
}
