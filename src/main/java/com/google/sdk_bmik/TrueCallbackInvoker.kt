/*
 * Invoking it calls the optional Boolean callback with true, or does nothing if the callback is
 * null.
 */
package com.google.sdk_bmik

class TrueCallbackInvoker(private val callback: ((Boolean) -> Unit)?) : () -> Unit {
    override fun invoke() { callback?.invoke(true) }
}
