/*
 * Shared callback that accepts a string and ignores it.
 */
package com.google.sdk_bmik

object NonNullStringLambda : (String) -> Unit {

    override fun invoke(it: String) = Unit
}
