package com.google.sdk_bmik

/**
 * Callback that accepts a string and does nothing with it.
 */
object IgnoreStringAction2 : (String) -> Unit {
    /**
     * A single shared instance that fits any (String) -> Unit slot.
     */
    override fun invoke(it: String) {}
}
