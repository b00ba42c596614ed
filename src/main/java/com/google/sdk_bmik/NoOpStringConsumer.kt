/*
 * Function object that accepts a string and ignores it.
 */
package com.google.sdk_bmik

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        // no-op
    }
}
