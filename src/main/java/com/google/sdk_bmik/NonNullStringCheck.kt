package com.google.sdk_bmik

// Accepts a string and does nothing with it.
object NonNullStringCheck : (String) -> Unit {
    /**
     * Every string, empty included, is accepted with no effect.
     */
    override fun invoke(value: String) {}
}
