package com.google.sdk_bmik

/**
 * A shared no-op for callers that require a String callback.
 */
internal object EmptyStringCallback : Function1<String, Unit> {
    // Ignores the received value.
    override fun invoke(it: String) {
    }
}
