/*
 * Accepts a string and discards it, because the lambda body is empty.
 */
package com.google.sdk_bmik

internal val LogStringConsumer: (String) -> Unit = { }
