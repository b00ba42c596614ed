/*
 * A string callback that ignores its argument and does nothing.
 */
package com.google.sdk_bmik

object StringNullCheckLambda : (String) -> Unit {
    override fun invoke(it: String) {}
}
