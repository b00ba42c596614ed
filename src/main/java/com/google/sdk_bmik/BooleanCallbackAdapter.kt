package com.google.sdk_bmik

/**
 * Forwards the result to the wrapped callback, if there is one.
 */
class BooleanCallbackAdapter(private val callback: ((Boolean) -> Unit)?) : (Boolean) -> Unit {
    /**
     * When no callback is wrapped, the result is dropped without error.
     */
    override operator fun invoke(isImpress: Boolean) {
        callback?.invoke(isImpress)
    }
}
