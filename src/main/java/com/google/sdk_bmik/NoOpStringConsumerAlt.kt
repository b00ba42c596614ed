/*
 * Another (String) -> Unit whose invoke ignores the given string.
 */
package com.google.sdk_bmik

object NoOpStringConsumerAlt : (String) -> Unit { override fun invoke(s: String) {} }
