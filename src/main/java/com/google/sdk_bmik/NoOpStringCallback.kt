package com.google.sdk_bmik

/** String callback that ignores its argument. */
object NoOpStringCallback : (String) -> Unit {
    /**
     * As an object, one shared instance serves every caller.
     */
    override fun invoke(it: String) {}
}
