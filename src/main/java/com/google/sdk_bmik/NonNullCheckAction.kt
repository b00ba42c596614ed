package com.google.sdk_bmik

/**
 * No-op callback taking a string.
 */
internal object NonNullCheckAction : (String) -> Unit {
    /**
     * Ignores its argument entirely.
     */
    override fun invoke(it: String) = Unit
}
