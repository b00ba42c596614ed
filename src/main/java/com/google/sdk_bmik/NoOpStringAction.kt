/*
 * Singleton String callback whose invoke ignores its argument.
 */
package com.google.sdk_bmik

object NoOpStringAction : (String) -> Unit {
    override fun invoke(it: String) {}
}
