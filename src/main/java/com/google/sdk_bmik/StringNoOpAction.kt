/*
 * A string callback that ignores its argument and does nothing.
 */
package com.google.sdk_bmik

internal object StringNoOpAction : (String) -> Unit {
    override fun invoke(result: String) {}
}
