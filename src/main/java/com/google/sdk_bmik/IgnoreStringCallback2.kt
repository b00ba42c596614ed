/*
 * Shared String callback that does nothing with its argument.
 */
package com.google.sdk_bmik

internal object IgnoreStringCallback2 : (String) -> Unit {
    override fun invoke(it: String) {}
}
