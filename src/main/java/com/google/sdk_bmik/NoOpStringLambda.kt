/*
 * Supplies a string callback that ignores its argument.
 */
package com.google.sdk_bmik

internal object NoOpStringLambda : (String) -> Unit {
    override fun invoke(value: String) {
    }
}
