/*
 * A (String) -> Unit that does nothing with its argument.
 */
package com.google.sdk_bmik

object NoOpStringConsumer2 : (String) -> Unit { override fun invoke(s: String) {} }
